// Minecraft stand-in.
package net.minecraft.core;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.item.enchantment.*;

public class RegistryAccess {
	public static final RegistryAccess INSTANCE = new RegistryAccess();
	private Map<ResourceKey<?>, Registry<?>> registries;
	private RegistryAccess() {
		Registry<Enchantment> enchantments = new Registry<>(id -> null);
		// This is the only enchantment available here.
		enchantments.register(Enchantments.BINDING_CURSE.location(), new Enchantment(Enchantments.BINDING_CURSE.location()));
		registries = Map.of(Registries.DAMAGE_TYPE, new Registry<>(id -> new DamageType(ResourceLocation
				.fromNamespaceAndPath(id.namespace(), "damage_type/" + id.path() + ".json").readJson("data").get("message_id").getAsString())),
				Registries.ENCHANTMENT, enchantments);
	}
	/**
	 * This returns null for any other registry, where Minecraft throws.
	 */
	public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<T>> key) { return (Registry<T>) registries.get(key); }
}
