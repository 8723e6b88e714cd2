// Minecraft stand-in.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.*;
import net.minecraft.core.component.DataComponents.DataComponentType;
import net.minecraft.world.level.*;

public class Item implements ItemLike {
	private Map<DataComponentType<?>, Object> components = new HashMap<>();
	/**
	 * Properties are ignored here, so every item stacks to 64.
	 */
	public Item(Properties properties) { components.put(DataComponents.MAX_STACK_SIZE, 64); }
	public Map<DataComponentType<?>, Object> components() { return components; }
	public Item asItem() { return this; }
	public static class Properties {
	}
}
