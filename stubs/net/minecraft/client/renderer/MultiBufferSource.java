// Minecraft stand-in.
package net.minecraft.client.renderer;

import java.util.*;
import org.joml.*;
import com.mojang.blaze3d.vertex.*;

// Records what is drawn (texture or model) at which pose.
public class MultiBufferSource {
	public final List<Draw> drawn = new ArrayList<>();
	public void draw(Object what, PoseStack poseStack) { drawn.add(new Draw(what, new Matrix4f(poseStack.pose()))); }
	public record Draw(Object what, Matrix4f pose) {
	}
}
