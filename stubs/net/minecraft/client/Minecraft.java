// Minecraft stand-in.
package net.minecraft.client;

import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.entity.LivingEntityRenderer.EntityRenderDispatcher;
import net.minecraft.client.renderer.item.ItemStackRenderState.ItemModelResolver;
import net.minecraft.client.resources.sounds.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.player.*;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	private SoundManager soundManager = new SoundManager();
	private ItemModelResolver itemModelResolver = new ItemModelResolver();
	private EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
	public final List<RegisterGuiLayersEvent.GuiLayer> guiLayers = new ArrayList<>();
	public LocalPlayer player;
	public Level level;
	public ServerPlayer serverPlayer;
	public static Minecraft getInstance() { return INSTANCE; }
	public SoundManager getSoundManager() { return soundManager; }
	public ItemModelResolver getItemModelResolver() { return itemModelResolver; }
	public EntityRenderDispatcher getEntityRenderDispatcher() { return entityRenderDispatcher; }
	public void login(ServerPlayer serverPlayer, LocalPlayer player) {
		this.serverPlayer = serverPlayer;
		this.player = player;
		this.level = player.level();
		serverPlayer.level().addFreshEntity(serverPlayer);
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(serverPlayer));
		NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingIn());
		level.addFreshEntity(player);
	}
	public void renderGui(GuiGraphics graphics) { guiLayers.forEach(layer -> layer.render(graphics, DeltaTracker.ONE)); }
	public static class SoundManager {
		public final List<AbstractTickableSoundInstance> playing = new ArrayList<>();
		/**
		 * An unknown sound event throws here, while the game only logs a warning and plays
		 * nothing.
		 */
		public void play(AbstractTickableSoundInstance sound) {
			ResourceLocation event = sound.getLocation();
			if (!ResourceLocation.fromNamespaceAndPath(event.namespace(), "sounds.json").readJson("assets").has(event.path()))
				throw new IllegalStateException("Unknown sound event " + event);
			playing.add(sound);
		}
		public void tick() { playing.forEach(AbstractTickableSoundInstance::tick); playing.removeIf(AbstractTickableSoundInstance::isStopped); }
	}
}
