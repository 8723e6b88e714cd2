// Minecraft stand-in.
package net.minecraft.client.gui;

import java.util.*;
import net.minecraft.client.renderer.RenderPipelines.RenderPipeline;
import net.minecraft.resources.*;

public class GuiGraphics {
	private int width, height;
	public final List<Blit> blits = new ArrayList<>();
	public GuiGraphics(int width, int height) { this.width = width; this.height = height; }
	public int guiWidth() { return width; }
	public int guiHeight() { return height; }
	/**
	 * This only records the call and checks that the texture exists, while Minecraft draws it.
	 */
	public void blit(RenderPipeline pipeline, ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth,
			int textureHeight) {
		texture.open("assets");
		blits.add(new Blit(texture, x, y, u, v, width, height));
	}
	public record Blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height) {
	}
}
