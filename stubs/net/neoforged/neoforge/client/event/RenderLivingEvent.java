// NeoForge stand-in.
package net.neoforged.neoforge.client.event;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.state.*;
import net.neoforged.bus.api.*;

public abstract class RenderLivingEvent<T, S extends LivingEntityRenderState, M> extends Event {
	private S renderState;
	private PoseStack poseStack;
	private MultiBufferSource multiBufferSource;
	/**
	 * The renderer and partial tick are not taken here, although Minecraft's event also carries
	 * them.
	 */
	protected RenderLivingEvent(S renderState, PoseStack poseStack, MultiBufferSource multiBufferSource) {
		this.renderState = renderState;
		this.poseStack = poseStack;
		this.multiBufferSource = multiBufferSource;
	}
	public S getRenderState() { return renderState; }
	public PoseStack getPoseStack() { return poseStack; }
	public MultiBufferSource getMultiBufferSource() { return multiBufferSource; }
	/**
	 * This is a fixed value here, where Minecraft's event carries the entity's actual packed
	 * light.
	 */
	public int getPackedLight() { return 0xF000F0; } // full bright
	public static class Pre<T, S extends LivingEntityRenderState, M>
			extends RenderLivingEvent<T, S, M> implements ICancellableEvent {
		public Pre(S renderState, PoseStack poseStack, MultiBufferSource multiBufferSource) { super(renderState, poseStack, multiBufferSource); }
	}
	public static class Post<T, S extends LivingEntityRenderState, M>
			extends RenderLivingEvent<T, S, M> {
		public Post(S renderState, PoseStack poseStack, MultiBufferSource multiBufferSource) { super(renderState, poseStack, multiBufferSource); }
	}
}
