/*
 * Adds a GUI layer that draws a vertical fuel gauge at the right edge, centred in height, while
 * the local player wears a jetpack that has durability. Fuel is the remaining share of durability.
 * The empty texture is drawn in full, then the bottom part of the full texture is drawn over it,
 * its height matching the fuel.
 */
package net.mcreator.everymobhasjetpacks.jetpack;

import net.mcreator.everymobhasjetpacks.init.EveryMobHasJetpacksModItems;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;

@EventBusSubscriber(Dist.CLIENT)
public class JetpackFuelHud {
	private static final int BAR_WIDTH = 52;
	private static final int BAR_HEIGHT = 64;
	/**
	 * A negative margin pushes the bar 6 pixels past the right edge: x = guiWidth - 52 + 6.
	 */
	private static final int MARGIN = -6;
	private static final ResourceLocation FULL_TEXTURE = ResourceLocation.fromNamespaceAndPath("every_mob_has_jetpacks",
			"textures/gui/fuel_bar_full.png");
	private static final ResourceLocation EMPTY_TEXTURE = ResourceLocation.fromNamespaceAndPath("every_mob_has_jetpacks",
			"textures/gui/fuel_bar.png");

	@SubscribeEvent
	public static void registerLayers(RegisterGuiLayersEvent event) {
		event.registerAboveAll(ResourceLocation.fromNamespaceAndPath("every_mob_has_jetpacks", "fuel_bar"), JetpackFuelHud::render);
	}

	private static void render(GuiGraphics graphics, DeltaTracker deltaTracker) {
		LocalPlayer player = Minecraft.getInstance().player;
		if (player == null)
			return;
		ItemStack jetpack = player.getItemBySlot(EquipmentSlot.CHEST);
		// The max-damage check avoids dividing by zero in the fuel fraction.
		if (!jetpack.is(EveryMobHasJetpacksModItems.JETPACK.get()) || jetpack.getMaxDamage() <= 0)
			return;

		// With max damage 100 and damage 25, fuel = 1 - 0.25 = 0.75; the clamp keeps it within 0
		// to 1.
		float fuel = Mth.clamp(1f - (float) jetpack.getDamageValue() / jetpack.getMaxDamage(), 0f, 1f);
		int x = graphics.guiWidth() - BAR_WIDTH - MARGIN;
		int y = (graphics.guiHeight() - BAR_HEIGHT) / 2;
		graphics.blit(RenderPipelines.GUI_TEXTURED, EMPTY_TEXTURE, x, y, 0f, 0f, BAR_WIDTH, BAR_HEIGHT, BAR_WIDTH, BAR_HEIGHT);
		// With fuel 0.75, filled = round(64 * 0.75) = 48 and top = 16, so rows 16 to 63 of the
		// full texture are drawn at y + 16 and the bar fills from the bottom.
		int filled = Math.round(BAR_HEIGHT * fuel);
		// When fuel is empty no slice is drawn, leaving only the empty texture.
		if (filled > 0) {
			int top = BAR_HEIGHT - filled;
			// The v offset equals the screen offset and the texture size stays 52x64, so the slice
			// lines up with the empty bar under it.
			graphics.blit(RenderPipelines.GUI_TEXTURED, FULL_TEXTURE, x, y + top, 0f, top, BAR_WIDTH, filled, BAR_WIDTH,
					BAR_HEIGHT);
		}
	}
}
