// Minecraft stand-in.
package net.minecraft.core.component;

import java.util.*;
import net.minecraft.world.item.equipment.*;

public class DataComponents {
	public static final DataComponentType<Integer> MAX_STACK_SIZE = new DataComponentType<>(), MAX_DAMAGE = new DataComponentType<>(), DAMAGE = new DataComponentType<>();
	public static final DataComponentType<Equippable> EQUIPPABLE = new DataComponentType<>();
	public static class DataComponentType<T> {
	}
	public record PatchBuilder(Map<DataComponentType<?>, Object> components) {
		public <T> PatchBuilder set(DataComponentType<T> type, T value) { components.put(type, value); return this; }
	}
}
