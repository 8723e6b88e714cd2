// Minecraft stand-in.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.util.*;

public abstract class AbstractTickableSoundInstance {
	protected final ResourceLocation location;
	protected float volume = 1.0F, pitch = 1.0F;
	protected double x, y, z;
	protected boolean looping;
	protected int delay;
	private boolean stopped;
	/**
	 * Source and random are dropped here, while Minecraft's sound instance keeps them.
	 */
	protected AbstractTickableSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) { this.location = sound.location(); }
	public abstract void tick();
	public ResourceLocation getLocation() { return location; }
	public float getPitch() { return pitch; }
	public double getY() { return y; }
	public final boolean isStopped() { return stopped; }
	protected final void stop() { stopped = true; }
}
