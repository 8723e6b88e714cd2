// Minecraft stand-in.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.renderer.entity.state.*;

public abstract class EntityModel<S extends LivingEntityRenderState> {
	/**
	 * The root part is discarded here, while Minecraft's model keeps it.
	 */
	protected EntityModel(ModelPart root) {}
}
