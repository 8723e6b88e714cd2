// Minecraft stand-in.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.*;

public class GameRules {
	private static final Map<Key<?>, Supplier<?>> DEFAULTS = new HashMap<>();
	private Map<Key<?>, Object> rules = new HashMap<>();
	public static <T> Key<T> register(String name, Category category, Supplier<T> type) { Key<T> key = new Key<>(name); DEFAULTS.put(key, type); return key; }
	/**
	 * Default built on first read; Minecraft builds every rule up front.
	 */
	public <T> T getRule(Key<T> key) { return (T) rules.computeIfAbsent(key, k -> DEFAULTS.get(k).get()); }
	public boolean getBoolean(Key<BooleanValue> key) { return getRule(key).value; }
	public enum Category {
		MISC
	}
	public record Key<T>(String id) {
	}
	public static class BooleanValue {
		private boolean value;
		private BooleanValue(boolean value) { this.value = value; }
		public static Supplier<BooleanValue> create(boolean defaultValue) { return () -> new BooleanValue(defaultValue); }
		public void set(boolean value) { this.value = value; }
	}
}
