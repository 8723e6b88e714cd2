// Minecraft stand-in.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.client.model.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;

public abstract class LivingEntityRenderer<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>> {
	/**
	 * Context, model and shadow radius are ignored here, while Minecraft's renderer stores the
	 * model and shadow.
	 */
	protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {}
	public abstract S createRenderState();
	public abstract ResourceLocation getTextureLocation(S state);
	/**
	 * Only these six fields are copied; Minecraft's extraction fills many more render-state
	 * fields.
	 */
	public void extractRenderState(T entity, S state, float partialTick) {
		state.ageInTicks = entity.tickCount + partialTick;
		state.boundingBoxWidth = entity.getBbWidth();
		state.boundingBoxHeight = entity.getBbHeight();
		state.bodyRot = entity.yBodyRot;
		state.xRot = entity.getXRot();
		state.isInvisible = entity.isInvisible();
	}
	public void render(S state, PoseStack poseStack, MultiBufferSource buffers) {
		if (NeoForge.EVENT_BUS.post(new RenderLivingEvent.Pre<T, S, M>(state, poseStack, buffers)).isCanceled())
			return;
		// This draws only the texture at the current pose, with none of the model, layers or
		// lighting that Minecraft's renderer uses.
		buffers.draw(getTextureLocation(state), poseStack);
		NeoForge.EVENT_BUS.post(new RenderLivingEvent.Post<T, S, M>(state, poseStack, buffers));
	}
	public static class EntityRenderDispatcher {
		public final Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new HashMap<>();
		public final Map<EntityType<?>, EntityRendererProvider<?>> providers = new HashMap<>();
		public final Map<BiConsumer<?, ?>, Class<?>> modifiers = new LinkedHashMap<>();
		public LivingEntityRenderState render(LivingEntity entity, PoseStack poseStack, MultiBufferSource buffers) {
			LivingEntityRenderer renderer = providers.containsKey(entity.getType()) ? providers.get(entity.getType()).create(new EntityRendererProvider.Context(layers))
					: new LivingEntityRenderer<>(null, null, 0.5F) {
						public LivingEntityRenderState createRenderState() { return entity instanceof Player ? new PlayerRenderState() : new LivingEntityRenderState(); }
						public ResourceLocation getTextureLocation(LivingEntityRenderState state) { return ResourceLocation.withDefaultNamespace("textures/entity/plain.png"); }
					};
			LivingEntityRenderState state = renderer.createRenderState();
			renderer.extractRenderState(entity, state, 0);
			modifiers.forEach((modifier, rendererType) -> {
				if (rendererType.isInstance(renderer))
					((BiConsumer) modifier).accept(entity, state);
			});
			poseStack.pushPose();
			renderer.render(state, poseStack, buffers);
			poseStack.popPose();
			return state;
		}
	}
}
