/*
 * On the client only, this binds the pig creeper entity type to PigCreeperRenderer when the game
 * asks for entity renderers.
 */
package net.mcreator.everymobhasjetpacks.init;

import net.mcreator.everymobhasjetpacks.client.renderer.PigCreeperRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(Dist.CLIENT)
public class EveryMobHasJetpacksModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// The deferred entity type must be registered by the time this event fires, or get()
		// fails.
		event.registerEntityRenderer(EveryMobHasJetpacksModEntities.PIG_CREEPER.get(), PigCreeperRenderer::new);
	}
}
