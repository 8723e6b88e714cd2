// Minecraft stand-in.
package net.minecraft.world.entity;

public record EntityDimensions(float width, float height) {
	public EntityDimensions scale(float widthFactor, float heightFactor) { return new EntityDimensions(width * widthFactor, height * heightFactor); }
}
