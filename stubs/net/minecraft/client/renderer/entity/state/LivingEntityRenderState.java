// Minecraft stand-in.
package net.minecraft.client.renderer.entity.state;

import java.util.*;
import net.minecraft.util.context.*;

public class LivingEntityRenderState {
	private Map<ContextKey<?>, Object> renderData = new HashMap<>();
	public float ageInTicks, boundingBoxWidth, boundingBoxHeight, bodyRot, xRot;
	public boolean isInvisible;
	public <T> void setRenderData(ContextKey<T> key, T data) { renderData.put(key, data); }
	public <T> T getRenderData(ContextKey<T> key) { return (T) renderData.get(key); }
}
