// NeoForge stand-in.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.*;
import net.neoforged.bus.api.*;

public abstract class EntityEvent extends Event {
	private Entity entity;
	protected EntityEvent(Entity entity) { this.entity = entity; }
	public Entity getEntity() { return entity; }
	public static class Size extends EntityEvent {
		private EntityDimensions newSize;
		public Size(Entity entity, EntityDimensions newSize) { super(entity); this.newSize = newSize; }
		public EntityDimensions getNewSize() { return newSize; }
		public void setNewSize(EntityDimensions newSize) { this.newSize = newSize; }
	}
}
