/*
 * Registers one creative tab, with a translated title and the jetpack as its icon, that lists the
 * malfunction stick and the pig creeper spawn egg.
 */
package net.mcreator.everymobhasjetpacks.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class EveryMobHasJetpacksModTabs {
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.CREATIVE_MODE_TAB,
			"every_mob_has_jetpacks");
	public static final DeferredHolder<CreativeModeTab, CreativeModeTab> JETPACKS = REGISTRY.register("jetpacks",
			() -> CreativeModeTab.builder().title(Component.translatable("item_group.every_mob_has_jetpacks.jetpacks"))
					.icon(() -> new ItemStack(EveryMobHasJetpacksModItems.JETPACK.get())).displayItems((parameters, tabData) -> {
						// Only these two items are listed; the jetpack appears as the icon but is
						// not an entry.
						tabData.accept(EveryMobHasJetpacksModItems.MALFUNCTIONSTICK.get());
						tabData.accept(EveryMobHasJetpacksModItems.PIG_CREEPER_SPAWN_EGG.get());
					}).build());
}
