// Minecraft stand-in.
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.*;

public class PoseStack {
	/**
	 * Tracks no normal matrices, unlike the game's stack.
	 */
	private Deque<Matrix4f> poses = new ArrayDeque<>(List.of(new Matrix4f()));
	public void pushPose() { poses.push(new Matrix4f(pose())); }
	public void popPose() { poses.pop(); }
	public Matrix4f pose() { return poses.peek(); }
	public void translate(float x, float y, float z) { pose().translate(x, y, z); }
	public void scale(float x, float y, float z) { pose().scale(x, y, z); }
	public void mulPose(Quaternionf rotation) { pose().rotate(rotation); }
}
