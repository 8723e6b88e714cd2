// Minecraft stand-in.
package net.minecraft.core;

import java.util.*;
import java.util.function.*;
import net.minecraft.resources.*;

public class Registry<T> {
	private Map<ResourceLocation, T> byId = new LinkedHashMap<>();
	private Function<ResourceLocation, T> loader;
	public Registry(Function<ResourceLocation, T> loader) { this.loader = loader; }
	public void register(ResourceLocation id, T value) { byId.put(id, value); }
	public T getValue(ResourceLocation id) { return byId.get(id); }
	public Map<ResourceLocation, T> entries() { return byId; }
	public ResourceLocation getKey(T value) { return byId.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null); }
	/**
	 * Missing keys are built by the loader and stored, where Minecraft throws.
	 */
	public Holder<T> getOrThrow(ResourceKey<T> key) { return Holder.direct(Objects.requireNonNull(byId.computeIfAbsent(key.location(), loader), () -> "Missing " + key)); }
}
