// Minecraft stand-in.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.*;

public record Enchantment(ResourceLocation id) {
}
