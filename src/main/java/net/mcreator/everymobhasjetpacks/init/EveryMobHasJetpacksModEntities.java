/*
 * Declares the mod's entity types in a deferred register and supplies their attribute sets.
 * PIG_CREEPER is built only when the register's supplier runs, with a 0.6 by 1.7 hitbox.
 * registerAttributes then pairs that type with PigCreeperEntity's attributes, because a living
 * entity type needs an attribute set before it can be spawned.
 */
package net.mcreator.everymobhasjetpacks.init;

import net.mcreator.everymobhasjetpacks.entity.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.registries.*;

@EventBusSubscriber
public class EveryMobHasJetpacksModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, "every_mob_has_jetpacks");
	public static final DeferredHolder<EntityType<?>, EntityType<PigCreeperEntity>> PIG_CREEPER = REGISTRY.register("pig_creeper",
			() -> EntityType.Builder.<PigCreeperEntity>of(PigCreeperEntity::new, MobCategory.MONSTER).sized(0.6f, 1.7f)
					.build(ResourceKey.create(Registries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("every_mob_has_jetpacks", "pig_creeper"))));

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// get() resolves the holder, so this relies on the entity type having been registered
		// before attribute creation fires.
		event.put(PIG_CREEPER.get(), PigCreeperEntity.createAttributes().build());
	}
}
