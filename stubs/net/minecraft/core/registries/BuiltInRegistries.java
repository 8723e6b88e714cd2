// Minecraft stand-in.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public class BuiltInRegistries {
	public static final Registry<SoundEvent> SOUND_EVENT = new Registry<>(id -> null);
	public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>(id -> null);
	public static final Registry<Item> ITEM = new Registry<>(id -> null);
	public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>(id -> null);
}
