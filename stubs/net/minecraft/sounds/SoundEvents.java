// Minecraft stand-in.
package net.minecraft.sounds;

import net.minecraft.core.*;
import net.minecraft.resources.*;

public class SoundEvents {
	public static final Holder<SoundEvent> ARMOR_EQUIP_ELYTRA = Holder.direct(event("item.armor.equip_elytra"));
	public static final SoundEvent FIRECHARGE_USE = event("item.firecharge.use");
	private static SoundEvent event(String name) { return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(name)); }
}
