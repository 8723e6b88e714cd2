// NeoForge stand-in.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.resources.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;

public class RegisterGuiLayersEvent extends Event implements IModBusEvent {
	/**
	 * The id is ignored here and the layer is simply appended.
	 */
	public void registerAboveAll(ResourceLocation id, GuiLayer layer) { Minecraft.getInstance().guiLayers.add(layer); }
	public interface GuiLayer {
		void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker);
	}
}
