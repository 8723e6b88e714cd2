// Minecraft stand-in.
package net.minecraft.core.particles;

public class ParticleTypes {
	public static final ParticleOptions FLAME = new ParticleOptions("flame"), SMOKE = new ParticleOptions("smoke");
	public record ParticleOptions(String name) {
	}
}
