/*
 * Item type with no behaviour beyond the base Item.
 */
package net.mcreator.everymobhasjetpacks.item;

import net.minecraft.world.item.Item;

public class MalfunctionstickItem extends Item {
	public MalfunctionstickItem(Item.Properties properties) {
		super(properties);
	}

}
