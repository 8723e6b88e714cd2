/*
 * A looping sound tied to one living entity, which follows that entity while it wears the jetpack
 * in its chest slot. It stops itself once the entity is removed, dies or takes the jetpack off,
 * and its pitch rises with the entity's speed.
 */
package net.mcreator.everymobhasjetpacks.jetpack;

import net.mcreator.everymobhasjetpacks.init.EveryMobHasJetpacksModItems;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

public class JetpackAmbienceSound extends AbstractTickableSoundInstance {
	private final LivingEntity entity;

	public JetpackAmbienceSound(LivingEntity entity, SoundEvent sound) {
		super(sound, SoundSource.PLAYERS, entity.getRandom());
		this.entity = entity;
		this.looping = true;
		// A zero delay restarts the loop with no gap.
		this.delay = 0;
		this.volume = 0.6f;
		// The start position is set here because the first playback can happen before tick runs.
		this.x = entity.getX();
		this.y = entity.getY();
		this.z = entity.getZ();
	}

	public boolean isFor(LivingEntity other) {
		// Identity comparison, so only this exact entity instance matches.
		return entity == other;
	}

	@Override
	public void tick() {
		if (entity.isRemoved() || !entity.isAlive()
				|| !entity.getItemBySlot(EquipmentSlot.CHEST).is(EveryMobHasJetpacksModItems.JETPACK.get())) {
			stop();
			return;
		}
		x = entity.getX();
		y = entity.getY();
		z = entity.getZ();
		double speed = entity.getDeltaMovement().length();
		// Pitch goes from 0.9 at rest to 1.2 at a speed of 1 or more; a speed of 0.5 gives 0.9 +
		// 0.15 = 1.05.
		pitch = 0.9f + (float) Math.min(speed, 1.0) * 0.3f;
	}
}
