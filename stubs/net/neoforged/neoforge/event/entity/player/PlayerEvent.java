// NeoForge stand-in.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.player.*;
import net.neoforged.neoforge.event.entity.*;

public abstract class PlayerEvent extends EntityEvent {
	protected PlayerEvent(Player player) { super(player); }
	public Player getEntity() { return (Player) super.getEntity(); }
	// Not a PlayerEvent: Java 17 needs a wider getEntity().
	public static class Clone extends EntityEvent {
		private boolean wasDeath;
		/**
		 * Holds no original player, unlike NeoForge's Clone.
		 */
		public Clone(Player player, boolean wasDeath) { super(player); this.wasDeath = wasDeath; }
		public boolean isWasDeath() { return wasDeath; }
	}
	public static class BreakSpeed extends PlayerEvent {
		private float newSpeed;
		/**
		 * Keeps no original speed or block, unlike NeoForge.
		 */
		public BreakSpeed(Player player, float originalSpeed) { super(player); this.newSpeed = originalSpeed; }
		public float getNewSpeed() { return newSpeed; }
		public void setNewSpeed(float newSpeed) { this.newSpeed = newSpeed; }
	}
	public static class PlayerLoggedInEvent extends PlayerEvent {
		public PlayerLoggedInEvent(Player player) { super(player); }
	}
	public static class PlayerRespawnEvent extends PlayerEvent {
		public PlayerRespawnEvent(Player player) { super(player); }
	}
}
