/*
 * Draws the pig creeper on the client using the custom model baked from its registered layer, a
 * 0.5 shadow radius and one fixed creeper texture. The base renderer fills a fresh
 * LivingEntityRenderState from the entity each frame.
 */
package net.mcreator.everymobhasjetpacks.client.renderer;

import net.mcreator.everymobhasjetpacks.client.model.ModelCustomModel;
import net.mcreator.everymobhasjetpacks.entity.PigCreeperEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.ResourceLocation;

public class PigCreeperRenderer
		extends MobRenderer<PigCreeperEntity, LivingEntityRenderState, ModelCustomModel> {
	private PigCreeperEntity entity = null;
	private final ResourceLocation entityTexture = ResourceLocation
			.parse("every_mob_has_jetpacks:textures/entities/creeper.png");

	public PigCreeperRenderer(EntityRendererProvider.Context context) {
		// The baked layer must already be registered under ModelCustomModel.LAYER_LOCATION, or
		// baking fails when this renderer is built.
		super(context, new ModelCustomModel(context.bakeLayer(ModelCustomModel.LAYER_LOCATION)), 0.5f);
	}

	@Override
	public LivingEntityRenderState createRenderState() {
		return new LivingEntityRenderState();
	}

	@Override
	public void extractRenderState(PigCreeperEntity entity, LivingEntityRenderState state, float partialTicks) {
		super.extractRenderState(entity, state, partialTicks);
		this.entity = entity;
	}

	@Override
	public ResourceLocation getTextureLocation(LivingEntityRenderState state) {
		// The state is ignored, so every pig creeper gets the same texture.
		return entityTexture;
	}
}
