// Minecraft stand-in.
package net.minecraft.client.renderer.item;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.core.registries.*;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ItemStackRenderState {
	ResourceLocation model;
	public void render(PoseStack poseStack, MultiBufferSource buffers, int packedLight, int packedOverlay) { buffers.draw(model, poseStack); }
	public static class ItemModelResolver {
		public void updateForTopItem(ItemStackRenderState state, ItemStack stack, ItemDisplayContext context, Level level, LivingEntity owner, int seed) {
			ResourceLocation item = BuiltInRegistries.ITEM.getKey(stack.getItem());
			// Only the model field of items/<id>.json is read, so any other model kind that
			// Minecraft supports fails here.
			ResourceLocation model = ResourceLocation.parse(ResourceLocation.fromNamespaceAndPath(item.namespace(), "items/" + item.path() + ".json")
					.readJson("assets").getAsJsonObject("model").get("model").getAsString());
			state.model = model;
		}
	}
}
