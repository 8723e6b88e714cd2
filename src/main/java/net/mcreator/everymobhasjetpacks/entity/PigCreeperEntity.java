/*
 * Hostile mob that adds nothing to Monster's behaviour; createAttributes sets 10 health and 3
 * attack damage over the monster defaults for the attribute-creation handler.
 */
package net.mcreator.everymobhasjetpacks.entity;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.level.*;

public class PigCreeperEntity extends Monster {
	public PigCreeperEntity(EntityType<PigCreeperEntity> type, Level world) {
		super(type, world);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.createMonsterAttributes().add(Attributes.MAX_HEALTH, 10).add(Attributes.ATTACK_DAMAGE, 3);
	}
}
