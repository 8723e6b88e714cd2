// Minecraft stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public abstract class Player extends LivingEntity {
	private Inventory inventory = new Inventory();
	private Abilities abilities = new Abilities();
	/**
	 * Takes no game profile, unlike Minecraft's constructor.
	 */
	protected Player(Level level) { super(EntityType.PLAYER, level); }
	public Inventory getInventory() { return inventory; }
	public Abilities getAbilities() { return abilities; }
	public boolean isLocalPlayer() { return false; }
	public static class Abilities {
		public boolean instabuild, flying;
	}
	public static class Inventory {
		private NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
		public NonNullList<ItemStack> getNonEquipmentItems() { return items; }
	}
}
