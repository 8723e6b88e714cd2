// Minecraft stand-in.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import net.minecraft.world.entity.*;

public class AttributeSupplier {
	public static final Map<EntityType<?>, AttributeSupplier> DEFAULTS = new HashMap<>();
	private Map<String, Double> values;
	private AttributeSupplier(Map<String, Double> values) { this.values = values; }
	public static Builder builder() { return new Builder(); }
	public static AttributeSupplier forType(EntityType<?> type) { return Objects.requireNonNull(DEFAULTS.get(type), "No attributes registered"); }
	/**
	 * An unknown attribute throws NullPointerException here; the game throws
	 * IllegalArgumentException.
	 */
	public double getValue(String attribute) { return Objects.requireNonNull(values.get(attribute), attribute); }
	public static class Builder {
		private Map<String, Double> values = new HashMap<>();
		public Builder add(String attribute, double value) { values.put(attribute, value); return this; }
		public AttributeSupplier build() { return new AttributeSupplier(values); }
	}
}
