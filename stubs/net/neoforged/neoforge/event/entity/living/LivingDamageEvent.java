// NeoForge stand-in.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.neoforged.neoforge.event.entity.*;

public abstract class LivingDamageEvent extends EntityEvent {
	private DamageSource source;
	protected LivingDamageEvent(LivingEntity entity, DamageSource source) { super(entity); this.source = source; }
	public LivingEntity getEntity() { return (LivingEntity) super.getEntity(); }
	public DamageSource getSource() { return source; }
	/**
	 * Carries no damage amounts, unlike NeoForge's Post event.
	 */
	public static class Post extends LivingDamageEvent {
		public Post(LivingEntity entity, DamageSource source) { super(entity, source); }
	}
}
