/*
 * Declares the mod's two jetpack sound events in a deferred register under the mod namespace. The
 * holders resolve only after the register is attached to the mod event bus and registration has
 * run.
 */
package net.mcreator.everymobhasjetpacks.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class EveryMobHasJetpacksModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT,
			"every_mob_has_jetpacks");
	/**
	 * The registry name and the sound id share one path, so the entry in sounds.json must use the
	 * same key; a variable-range event's hearing distance scales with volume.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> JETPACKAMBIENCE = REGISTRY.register("jetpackambience",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("every_mob_has_jetpacks", "jetpackambience")));
	public static final DeferredHolder<SoundEvent, SoundEvent> JETPACKBURST = REGISTRY.register("jetpackburst",
			() -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("every_mob_has_jetpacks", "jetpackburst")));
}
