// Minecraft stand-in.
package net.minecraft.world.damagesource;

import net.minecraft.core.*;
import net.minecraft.world.entity.*;

public class DamageSource {
	private Holder<DamageType> type;
	private Entity causingEntity;
	public DamageSource(Holder<DamageType> type, Entity causingEntity) { this.type = type; this.causingEntity = causingEntity; }
	public DamageSource(Holder<DamageType> type) { this(type, null); }
	public DamageType type() { return type.value(); }
	public Entity getEntity() { return causingEntity; }
	public static class DamageSources {
		private Holder<DamageType> explosion = Holder.direct(new DamageType("explosion")), mobAttack = Holder.direct(new DamageType("mob"));
		/**
		 * The direct source entity is dropped here, while Minecraft's damage source keeps it.
		 */
		public DamageSource explosion(Entity source, Entity causingEntity) { return new DamageSource(explosion, causingEntity); }
		public DamageSource mobAttack(LivingEntity attacker) { return new DamageSource(mobAttack, attacker); }
	}
}
