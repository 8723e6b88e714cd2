// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.component.DataComponents.DataComponentType;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.*;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
	private Item item;
	private Map<DataComponentType<?>, Object> components;
	/**
	 * Enchantments are kept outside the component map, unlike Minecraft's enchantments component.
	 */
	private Map<Enchantment, Integer> enchantments = new HashMap<>();
	private int count;
	public ItemStack(ItemLike item) { this(item, 1); }
	public ItemStack(ItemLike item, int count) { this.item = item.asItem(); this.count = count; this.components = new HashMap<>(this.item.components()); }
	public Item getItem() { return item; }
	public boolean isEmpty() { return item == Items.AIR || count <= 0; }
	public boolean is(Item other) { return item == other; }
	public int getCount() { return count; }
	public void shrink(int amount) { count -= amount; }
	public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }
	/**
	 * This only checks for a damage value; Minecraft also requires max damage and no unbreakable
	 * component.
	 */
	public boolean isDamageableItem() { return components.containsKey(DataComponents.DAMAGE); }
	public boolean isDamaged() { return isDamageableItem() && getDamageValue() > 0; }
	public int getMaxDamage() { return (int) components.getOrDefault(DataComponents.MAX_DAMAGE, 0); }
	public int getDamageValue() { return (int) components.getOrDefault(DataComponents.DAMAGE, 0); }
	public void setDamageValue(int damage) { components.put(DataComponents.DAMAGE, Math.max(0, Math.min(damage, getMaxDamage()))); }
	public void enchant(Holder<Enchantment> enchantment, int level) { enchantments.put(enchantment.value(), level); }
	public int getEnchantmentLevel(Holder<Enchantment> enchantment) { return enchantments.getOrDefault(enchantment.value(), 0); }
}
