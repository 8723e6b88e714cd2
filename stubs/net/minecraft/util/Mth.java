// Minecraft stand-in.
package net.minecraft.util;

public class Mth {
	public static float clamp(float value, float min, float max) { return Math.min(Math.max(value, min), max); }
}
