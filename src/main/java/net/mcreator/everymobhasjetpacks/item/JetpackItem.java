/*
 * Item type for the jetpack with no behaviour beyond Item.
 */
package net.mcreator.everymobhasjetpacks.item;

import net.minecraft.world.item.Item;

public class JetpackItem extends Item {
	public JetpackItem(Item.Properties properties) {
		super(properties);
	}

}
