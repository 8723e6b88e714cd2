/*
 * On the client only, this registers the custom model's layer definition under the same location
 * PigCreeperRenderer bakes.
 */
package net.mcreator.everymobhasjetpacks.init;

import net.mcreator.everymobhasjetpacks.client.model.ModelCustomModel;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(Dist.CLIENT)
public class EveryMobHasJetpacksModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// createBodyLayer runs when layers are built, so the layer exists before renderers bake
		// it.
		event.registerLayerDefinition(ModelCustomModel.LAYER_LOCATION, ModelCustomModel::createBodyLayer);
	}
}
