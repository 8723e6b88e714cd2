// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.level.*;

public abstract class Mob extends LivingEntity {
	private Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);
	private LivingEntity target;
	protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }
	public LivingEntity getTarget() { return target; }
	public void setTarget(LivingEntity target) { this.target = target; }
	public void setDropChance(EquipmentSlot slot, float chance) { dropChances.put(slot, chance); }
	public float getEquipmentDropChance(EquipmentSlot slot) { return dropChances.getOrDefault(slot, 0.085F); }
	public Mob getSensing() { return this; }
	/**
	 * Anything in the same level counts as visible here; Minecraft ray-traces through blocks.
	 */
	public boolean hasLineOfSight(Entity entity) { return entity.level() == level(); }
	public Mob getLookControl() { return this; }
	/**
	 * The head turns at once here, ignoring both turn limits, unlike Minecraft.
	 */
	public void setLookAt(Entity entity, float deltaYaw, float deltaPitch) { yHeadRot = (float) Math.toDegrees(Math.atan2(entity.getZ() - getZ(), entity.getX() - getX())) - 90; }
	public boolean doHurtTarget(ServerLevel level, Entity target) {
		return target instanceof LivingEntity living && living.hurtServer(level, level.damageSources().mobAttack(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
	}
}
