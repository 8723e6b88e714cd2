// Minecraft stand-in.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.client.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleTypes.ParticleOptions;
import net.minecraft.sounds.*;
import net.minecraft.world.damagesource.DamageSource.DamageSources;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.event.tick.*;

// Flat ground; explosions, sounds and particles are recorded.
public class Level {
	private boolean clientSide;
	private int surface, gameTime;
	public final List<Entity> entities = new ArrayList<>();
	public final List<Effect> effects = new ArrayList<>();
	public Level(boolean clientSide, int surface) { this.clientSide = clientSide; this.surface = surface; }
	public boolean isClientSide() { return clientSide; }
	public RegistryAccess registryAccess() { return RegistryAccess.INSTANCE; }
	/**
	 * A new set on each call, unlike Minecraft, which keeps one per level.
	 */
	public DamageSources damageSources() { return new DamageSources(); }
	public long getGameTime() { return gameTime; }
	public int getHeight(Heightmap.Types type, int x, int z) { return surface; }
	public boolean addFreshEntity(Entity entity) { return !NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)).isCanceled() && entities.add(entity); }
	/**
	 * Unlike Minecraft's Level, ticks every entity itself and posts a tick event for each;
	 * entities added during the pass wait for the next tick.
	 */
	public void tick() {
		gameTime++;
		for (Entity entity : List.copyOf(entities)) {
			if (entity.isRemoved())
				continue;
			entity.tick();
			NeoForge.EVENT_BUS.post(new EntityTickEvent.Post(entity));
		}
		entities.removeIf(Entity::isRemoved);
		if (clientSide)
			Minecraft.getInstance().getSoundManager().tick();
	}
	public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> predicate) { return entities.stream().filter(e -> e != except && e.getBoundingBox().intersects(box) && predicate.test(e)).toList(); }
	public void explode(Entity source, double x, double y, double z, float power, ExplosionInteraction interaction) { effects.add(new Effect(interaction, x, y, z, power)); }
	public void playSound(Entity except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { effects.add(new Effect(sound, x, y, z, volume)); }
	public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { effects.add(new Effect(particle, x, y, z, 0)); }
	public record Effect(Object what, double x, double y, double z, float strength) {
	}
	public enum ExplosionInteraction {
		MOB
	}
}
