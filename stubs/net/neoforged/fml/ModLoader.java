// FML stand-in.
package net.neoforged.fml;

import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.*;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.renderstate.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.network.event.*;
import net.neoforged.neoforge.registries.*;

// Once per JVM: the mods.toml's @Mod, every @EventBusSubscriber, then the loading events in order.
public class ModLoader {
	private static IEventBus modBus;
	public static void load() throws Exception {
		if (modBus != null)
			return;
		System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
		modBus = BusBuilder.builder().build();
		URL toml = ModLoader.class.getResource("/META-INF/neoforge.mods.toml");
		// Only the first modId is used, so one mod per file, where FML loads each listed mod.
		String modId = new String(toml.openStream().readAllBytes()).replaceAll("(?s).*?modId\\s*=\\s*\"([^\"]+)\".*", "$1");
		Path root = Path.of(toml.toURI()).getParent().getParent();
		for (Path file : Files.walk(root).filter(f -> f.toString().endsWith(".class")).toList()) {
			String name = root.relativize(file).toString().replace(File.separatorChar, '.');
			Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, ModLoader.class.getClassLoader());
			// Needs a public constructor taking only the bus; FML also accepts a mod container or
			// Dist.
			if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId))
				type.getConstructor(IEventBus.class).newInstance(modBus);
			// Every subscriber is registered whatever its Dist list holds.
			if (type.isAnnotationPresent(EventBusSubscriber.class))
				subscribe(type);
		}
		List.of(new RegisterEvent(Registries.SOUND_EVENT, BuiltInRegistries.SOUND_EVENT), new RegisterEvent(Registries.ENTITY_TYPE, BuiltInRegistries.ENTITY_TYPE),
				new RegisterEvent(Registries.ITEM, BuiltInRegistries.ITEM), new RegisterEvent(Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB),
				new EntityAttributeCreationEvent(), new ModifyDefaultComponentsEvent()).forEach(modBus::post);
		modBus.post(new FMLCommonSetupEvent()).runEnqueuedWork();
		modBus.post(new RegisterPayloadHandlersEvent());
		BuiltInRegistries.CREATIVE_MODE_TAB.entries().forEach((id, tab) -> {
			BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab, ResourceKey.create(Registries.CREATIVE_MODE_TAB, id));
			tab.buildContents(event);
			modBus.post(event);
		});
		List.of(new EntityRenderersEvent.RegisterLayerDefinitions(), new EntityRenderersEvent.RegisterRenderers(), new RegisterGuiLayersEvent(),
				new RegisterRenderStateModifiersEvent()).forEach(modBus::post);
	}
	private static void subscribe(Class<?> subscriber) {
		for (Method method : subscriber.getDeclaredMethods()) {
			SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
			Class<Event> type = annotation == null ? null : (Class<Event>) method.getParameterTypes()[0];
			if (type != null)
				(IModBusEvent.class.isAssignableFrom(type) ? modBus : NeoForge.EVENT_BUS).addListener(annotation.priority(), annotation.receiveCanceled(), type, event -> {
					try {
						method.invoke(null, event);
					} catch (ReflectiveOperationException e) {
						throw new RuntimeException(e.getCause());
					}
				});
		}
	}
}
