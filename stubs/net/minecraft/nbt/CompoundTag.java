// Minecraft stand-in.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
	private Map<String, Object> tags = new HashMap<>();
	/**
	 * Wrong stored types throw here, while Minecraft converts the value or falls back.
	 */
	public int getIntOr(String key, int fallback) { return (int) tags.getOrDefault(key, fallback); }
	public double getDoubleOr(String key, double fallback) { return (double) tags.getOrDefault(key, fallback); }
	public boolean getBooleanOr(String key, boolean fallback) { return (boolean) tags.getOrDefault(key, fallback); }
	public void putInt(String key, int value) { tags.put(key, value); }
	public void putDouble(String key, double value) { tags.put(key, value); }
	public void putBoolean(String key, boolean value) { tags.put(key, value); }
}
