// Minecraft stand-in.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
	/**
	 * Plain strings, unlike Minecraft's attribute holders.
	 */
	public static final String MAX_HEALTH = "max_health", ATTACK_DAMAGE = "attack_damage";
}
