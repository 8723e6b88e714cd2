/*
 * Starts at most one ambience sound per client-side living entity wearing a jetpack, tracked by
 * entity id in ACTIVE. Each tick it first drops an entry whose sound has stopped, then starts a
 * new one if the entity wears a jetpack and has none. The sound stops itself once the jetpack is
 * gone, and the map is emptied on login.
 */
package net.mcreator.everymobhasjetpacks.jetpack;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.everymobhasjetpacks.init.EveryMobHasJetpacksModItems;
import net.mcreator.everymobhasjetpacks.init.EveryMobHasJetpacksModSounds;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber(Dist.CLIENT)
public class JetpackClientSounds {
	/**
	 * Keyed by entity id, which is unique only within one connection.
	 */
	private static final Map<Integer, JetpackAmbienceSound> ACTIVE = new HashMap<>();

	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Post event) {
		if (!(event.getEntity() instanceof LivingEntity living) || !living.level().isClientSide())
			return;

		int id = living.getId();
		JetpackAmbienceSound current = ACTIVE.get(id);
		// Stopped entries are cleared first, so putting the jetpack back on starts a fresh sound.
		if (current != null && current.isStopped()) {
			ACTIVE.remove(id);
			current = null;
		}

		boolean wearing = living.getItemBySlot(EquipmentSlot.CHEST).is(EveryMobHasJetpacksModItems.JETPACK.get());
		if (wearing && current == null) {
			JetpackAmbienceSound sound = new JetpackAmbienceSound(living, EveryMobHasJetpacksModSounds.JETPACKAMBIENCE.get());
			ACTIVE.put(id, sound);
			Minecraft.getInstance().getSoundManager().play(sound);
		}
	}

	@SubscribeEvent
	public static void onClientLogin(ClientPlayerNetworkEvent.LoggingIn event) {
		// Entity ids restart with each connection, so a stale entry could otherwise block the
		// sound for a new entity that gets the same id.
		ACTIVE.clear();
	}
}
