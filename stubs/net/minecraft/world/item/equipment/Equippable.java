// Minecraft stand-in.
package net.minecraft.world.item.equipment;

import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;

public record Equippable(EquipmentSlot slot) {
	public static Equippable builder(EquipmentSlot slot) { return new Equippable(slot); }
	public Equippable build() { return this; }
	/**
	 * These setters drop their arguments, unlike Minecraft's builder.
	 */
	public Equippable setEquipSound(Holder<SoundEvent> equipSound) { return this; }
	public Equippable setEquipOnInteract(boolean equipOnInteract) { return this; }
	public Equippable setDamageOnHurt(boolean damageOnHurt) { return this; }
}
