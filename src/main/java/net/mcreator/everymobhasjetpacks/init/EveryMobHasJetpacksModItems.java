/*
 * Registers the mod's three items in a deferred item register: two built by their own classes and
 * a spawn egg for the pig creeper. The egg's factory calls PIG_CREEPER.get() inside the lambda, so
 * the entity holder is resolved only when the item is created, not when this class loads.
 */
package net.mcreator.everymobhasjetpacks.init;

import net.mcreator.everymobhasjetpacks.item.*;
import net.minecraft.world.item.*;
import net.neoforged.neoforge.registries.*;

public class EveryMobHasJetpacksModItems {
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("every_mob_has_jetpacks");
	public static final DeferredItem<Item> JETPACK = REGISTRY.registerItem("jetpack", JetpackItem::new);
	public static final DeferredItem<Item> MALFUNCTIONSTICK = REGISTRY.registerItem("malfunctionstick", MalfunctionstickItem::new);
	public static final DeferredItem<Item> PIG_CREEPER_SPAWN_EGG = REGISTRY.registerItem("pig_creeper_spawn_egg",
			properties -> new SpawnEggItem(EveryMobHasJetpacksModEntities.PIG_CREEPER.get(), properties));
}
