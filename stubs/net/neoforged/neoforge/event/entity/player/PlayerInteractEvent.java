// NeoForge stand-in.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.neoforged.bus.api.*;

public abstract class PlayerInteractEvent extends PlayerEvent {
	private InteractionHand hand;
	protected PlayerInteractEvent(Player player, InteractionHand hand) { super(player); this.hand = hand; }
	public InteractionHand getHand() { return hand; }
	public ItemStack getItemStack() { return getEntity().getItemInHand(hand); }
	/**
	 * Not cancellable here, unlike NeoForge's RightClickItem.
	 */
	public static class RightClickItem extends PlayerInteractEvent {
		public RightClickItem(Player player, InteractionHand hand) { super(player, hand); }
	}
	public static class RightClickBlock extends PlayerInteractEvent implements ICancellableEvent {
		/**
		 * Carries no block position or hit result, unlike NeoForge.
		 */
		public RightClickBlock(Player player, InteractionHand hand) { super(player, hand); }
	}
	public static class EntityInteract extends PlayerInteractEvent implements ICancellableEvent {
		private Entity target;
		private InteractionResult cancellationResult = InteractionResult.PASS;
		public EntityInteract(Player player, InteractionHand hand, Entity target) { super(player, hand); this.target = target; }
		public Entity getTarget() { return target; }
		public InteractionResult getCancellationResult() { return cancellationResult; }
		public void setCancellationResult(InteractionResult result) { cancellationResult = result; }
	}
}
