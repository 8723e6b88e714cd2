package net.mcreator.everymobhasjetpacks.jetpack;

import com.google.common.reflect.TypeToken;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.mcreator.everymobhasjetpacks.init.EveryMobHasJetpacksModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.entity.state.PlayerRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.context.ContextKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.RenderLivingEvent;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.neoforged.neoforge.client.renderstate.RegisterRenderStateModifiersEvent;

/**
 * Client-side visuals for jetpack wearers: the jetpack model drawn on the wearer's back, the glide pose for
 * sprinting airborne humanoids, and a tumbling ragdoll spin for malfunctioning entities and airborne
 * non-hostile mobs. Crashes detected on the client are reported to the server from here.
 */
@EventBusSubscriber(Dist.CLIENT)
public class JetpackRagdollRenderHandler {
	/**
	 * Present only while the entity should tumble; onRenderLivingPre skips any entity without it.
	 */
	private static final ContextKey<Float> RAGDOLL_PHASE = new ContextKey<>(ResourceLocation.fromNamespaceAndPath("every_mob_has_jetpacks", "ragdoll_phase"));
	private static final ContextKey<ItemStack> WORN_JETPACK = new ContextKey<>(ResourceLocation.fromNamespaceAndPath("every_mob_has_jetpacks", "worn_jetpack"));
	/**
	 * One shared state, refilled and drawn right away for each wearer, so it holds nothing between
	 * draws and is used only on the render thread.
	 */
	private static final ItemStackRenderState BACK_MODEL_STATE = new ItemStackRenderState();

	@SubscribeEvent
	public static void registerRenderStateModifiers(RegisterRenderStateModifiersEvent event) {
		// Runs for every living entity renderer, so it must return early for entities without a
		// jetpack.
		event.registerEntityModifier(new TypeToken<LivingEntityRenderer<LivingEntity, LivingEntityRenderState, ?>>() {},
				(entity, state) -> {
					// Only entities wearing a jetpack in the chest slot get any render data.
					ItemStack jetpack = entity.getItemBySlot(EquipmentSlot.CHEST);
					if (!jetpack.is(EveryMobHasJetpacksModItems.JETPACK.get()))
						return;
					state.setRenderData(WORN_JETPACK, jetpack);
					// Sprinting while airborne shows the elytra glide pose, unless the jetpack is malfunctioning.
					if (entity.isSprinting() && !entity.onGround() && !JetpackFlightHandler.isMalfunctioningClient(entity.getId())
							&& state instanceof HumanoidRenderState humanoid) {
						humanoid.isFallFlying = true;
						// A fixed value is used instead of the entity's real glide time.
						if (humanoid instanceof PlayerRenderState playerRenderState)
							playerRenderState.fallFlyingTimeInTicks = 20.0F;
					}
					// Malfunctioning entities and airborne non-hostile mobs tumble; the phase is derived from the
					// entity id so each one spins out of step with the others.
					if (JetpackFlightHandler.isMalfunctioningClient(entity.getId())
							|| (entity instanceof Mob && !(entity instanceof Enemy) && !entity.onGround()))
						state.setRenderData(RAGDOLL_PHASE, entity.getId() * 37.91F);
				});
	}

	@SubscribeEvent
	public static void onClientJoin(ClientPlayerNetworkEvent.LoggingIn event) {
		// Malfunction flags are keyed by entity id, and ids are reused across connections, so
		// flags are dropped on login.
		JetpackFlightHandler.clearClientMalfunctions();
	}

	/**
	 * Tells the server that the local player crashed.
	 */
	public static void reportCrash() {
		ClientPacketDistributor.sendToServer(new JetpackFlightHandler.CrashPayload());
	}

	/**
	 * Ragdoll: while a ragdoll phase is set, the whole body spins around the X and Z axes, pivoted at the
	 * center of its bounding box.
	 */
	@SubscribeEvent
	public static void onRenderLivingPre(RenderLivingEvent.Pre<?, ?, ?> event) {
		LivingEntityRenderState state = event.getRenderState();
		Float phase = state.getRenderData(RAGDOLL_PHASE);
		if (phase == null)
			return;
		// Example: at 20 ticks per second the body turns 274 degrees per second about X and 184
		// about Z.
		float age = state.ageInTicks + phase;
		float pivot = state.boundingBoxHeight * 0.5F;
		PoseStack poseStack = event.getPoseStack();
		// Lift to the box center, rotate, then drop back. Without both translations the body would
		// spin about its feet.
		poseStack.translate(0.0F, pivot, 0.0F);
		poseStack.mulPose(Axis.XP.rotationDegrees(age * 13.7F));
		poseStack.mulPose(Axis.ZP.rotationDegrees(age * 9.2F));
		poseStack.translate(0.0F, -pivot, 0.0F);
	}

	/**
	 * Jetpack item: drawn on the wearer after the body has rendered. Gliding or tall entities carry it upright
	 * behind the body; short, wide entities get it laid flat on top.
	 */
	@SubscribeEvent
	public static void onRenderLivingPost(RenderLivingEvent.Post<?, ?, ?> event) {
		LivingEntityRenderState state = event.getRenderState();
		ItemStack jetpack = state.getRenderData(WORN_JETPACK);
		if (jetpack == null || state.isInvisible)
			return;
		PoseStack poseStack = event.getPoseStack();
		// Popped after drawing, so none of these transforms reach later rendering on this stack.
		poseStack.pushPose();
		// Turn the model with the body's yaw.
		poseStack.mulPose(Axis.YP.rotationDegrees(-state.bodyRot));
		boolean gliding = state instanceof HumanoidRenderState humanoid && humanoid.isFallFlying;
		// Example: width 0.6 and height 1.8 counts as tall, since 1.8 is at least 1.2.
		if (gliding || state.boundingBoxHeight >= state.boundingBoxWidth * 2.0F) {
			// Gliders use a fixed reference height so the model doesn't shrink with the gliding hitbox.
			float refHeight = gliding ? 1.8F : state.boundingBoxHeight;
			// Example: a height of 1.8 gives a scale of 0.99. Very small or very large bodies stop
			// at 0.4 or 1.4.
			float scale = Mth.clamp(refHeight * 0.55F, 0.4F, 1.4F);
			if (gliding)
				poseStack.mulPose(Axis.XP.rotationDegrees(90.0F + state.xRot)); // follow the glide pitch
			// Example: a width of 0.6 places the model 0.162 behind the body's center.
			poseStack.translate(0.0F, refHeight * 0.55F, -(state.boundingBoxWidth * 0.22F + 0.03F));
			poseStack.scale(scale, scale, scale);
		} else {
			// Example: width 0.9 and height 0.5 gives a scale of 0.45, within the range 0.25 to
			// 1.2.
			float scale = Mth.clamp(Math.min(state.boundingBoxWidth, state.boundingBoxHeight) * 0.9F, 0.25F, 1.2F);
			poseStack.translate(0.0F, state.boundingBoxHeight + 0.05F, 0.0F);
			poseStack.mulPose(Axis.XP.rotationDegrees(90.0F)); // lay the model flat on top
			poseStack.scale(scale, scale, scale);
		}
		Minecraft minecraft = Minecraft.getInstance();
		minecraft.getItemModelResolver().updateForTopItem(BACK_MODEL_STATE, jetpack, ItemDisplayContext.FIXED, minecraft.level, null, 0);
		BACK_MODEL_STATE.render(poseStack, event.getMultiBufferSource(), event.getPackedLight(), OverlayTexture.NO_OVERLAY);
		poseStack.popPose();
	}
}
