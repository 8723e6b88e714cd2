// Minecraft stand-in.
package net.minecraft.world.entity;

import net.minecraft.resources.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.boss.enderdragon.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.monster.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class EntityType<T extends Entity> {
	public static final EntityType<Player> PLAYER = vanilla(null, 0.6F, 1.8F);
	public static final EntityType<ItemEntity> ITEM = vanilla(null, 0.25F, 0.25F);
	public static final EntityType<Mob> PIG = vanilla((type, level) -> new Mob(type, level) {}, 0.9F, 0.9F);
	public static final EntityType<Creeper> CREEPER = vanilla(Creeper::new, 0.6F, 1.7F);
	public static final EntityType<Blaze> BLAZE = vanilla(Blaze::new, 0.6F, 1.8F);
	public static final EntityType<Ghast> GHAST = vanilla(Ghast::new, 4.0F, 4.0F);
	public static final EntityType<Shulker> SHULKER = vanilla(Shulker::new, 1.0F, 1.0F);
	private EntityFactory<T> factory;
	private EntityDimensions dimensions;
	private EntityType(EntityFactory<T> factory, EntityDimensions dimensions) { this.factory = factory; this.dimensions = dimensions; }
	private static <T extends Entity> EntityType<T> vanilla(EntityFactory<T> factory, float width, float height) {
		EntityType<T> type = new EntityType<>(factory, new EntityDimensions(width, height));
		// Every type here, including item and player, gets plain monster attributes; Minecraft
		// gives each living type its own set and gives items none.
		AttributeSupplier.DEFAULTS.put(type, Monster.createMonsterAttributes().build());
		return type;
	}
	public T create(Level level) { return factory.create(this, level); }
	public EntityDimensions getDimensions() { return dimensions; }
	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}
	public static class Builder<T extends Entity> {
		private EntityFactory<T> factory;
		private EntityDimensions dimensions = new EntityDimensions(0.6F, 1.8F);
		private Builder(EntityFactory<T> factory) { this.factory = factory; }
		/**
		 * The category is ignored here, while Minecraft's builder stores it.
		 */
		public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory); }
		/**
		 * The key is ignored here, while Minecraft's builder uses it.
		 */
		public EntityType<T> build(ResourceKey<EntityType<?>> key) { return new EntityType<>(factory, dimensions); }
		public Builder<T> sized(float width, float height) { dimensions = new EntityDimensions(width, height); return this; }
	}
}
