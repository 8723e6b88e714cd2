// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
	private Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private AttributeSupplier attributes;
	private float health;
	private DamageSource lastDamageSource;
	public final WalkAnimationState walkAnimation = new WalkAnimationState();
	public float xxa, zza, yBodyRot, yHeadRot;
	public boolean swinging;
	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		attributes = AttributeSupplier.forType(type);
		health = getMaxHealth();
	}
	public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
	public ItemStack getMainHandItem() { return getItemBySlot(EquipmentSlot.MAINHAND); }
	public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
	public void swing(InteractionHand hand) { swinging = true; }
	public double getAttributeValue(String attribute) { return attributes.getValue(attribute); }
	public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
	public float getHealth() { return health; }
	public boolean isDeadOrDying() { return health <= 0; }
	public boolean isAlive() { return super.isAlive() && !isDeadOrDying(); }
	public DamageSource getLastDamageSource() { return lastDamageSource; }
	/**
	 * This only zeroes health; Minecraft's kill deals damage that triggers death.
	 */
	public void kill(ServerLevel level) { health = 0; }
	/**
	 * The full amount is subtracted with no armor, invulnerability time or death handling, unlike
	 * Minecraft, and only the post-damage event is posted.
	 */
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		if (isDeadOrDying())
			return false;
		health = Math.max(health - amount, 0);
		lastDamageSource = source;
		NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(this, source));
		return true;
	}
	public static class WalkAnimationState {
		private float speed, position;
		public void update(float movementSpeed, float multiplier, float scale) {
			speed += (Math.min(movementSpeed * scale, 1.0F) - speed) * multiplier;
			position += speed;
		}
		public float position() { return position; }
	}
}
