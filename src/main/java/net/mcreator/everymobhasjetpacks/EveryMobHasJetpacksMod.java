/*
 * Entry point that NeoForge constructs with the mod event bus; it attaches the sound, entity, item
 * and tab deferred registers so their entries get registered.
 */
package net.mcreator.everymobhasjetpacks;

import net.mcreator.everymobhasjetpacks.init.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;

@Mod("every_mob_has_jetpacks")
public class EveryMobHasJetpacksMod {
	public EveryMobHasJetpacksMod(IEventBus modEventBus) {
		EveryMobHasJetpacksModSounds.REGISTRY.register(modEventBus);
		EveryMobHasJetpacksModEntities.REGISTRY.register(modEventBus);
		EveryMobHasJetpacksModItems.REGISTRY.register(modEventBus);
		EveryMobHasJetpacksModTabs.REGISTRY.register(modEventBus);
	}
}
