// NeoForge stand-in.
package net.neoforged.neoforge.client.renderstate;

import java.util.function.*;
import com.google.common.reflect.*;
import net.minecraft.client.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.world.entity.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.event.*;

public class RegisterRenderStateModifiersEvent extends Event implements IModBusEvent {
	public <E extends LivingEntity, S extends LivingEntityRenderState> void registerEntityModifier(
			TypeToken<? extends LivingEntityRenderer<? extends E, ? extends S, ?>> baseType, BiConsumer<E, S> modifier) {
		Minecraft.getInstance().getEntityRenderDispatcher().modifiers.put(modifier, baseType.getRawType());
	}
}
