/*
 * Two-part entity model: createBodyLayer describes the head and body cubes as a mesh, and once
 * that mesh is baked into a root ModelPart, the constructor looks the parts up by the same child
 * names, so both places must use matching strings.
 */
package net.mcreator.everymobhasjetpacks.client.model;

import net.minecraft.client.model.*;
import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.resources.*;

// Placeholder geometry: a creeper's head and body on a 64x32 texture.
public class ModelCustomModel extends EntityModel<LivingEntityRenderState> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			ResourceLocation.fromNamespaceAndPath("every_mob_has_jetpacks", "model_custom_model"), "main");
	public final ModelPart head;
	public final ModelPart body;

	public ModelCustomModel(ModelPart root) {
		super(root);
		this.head = root.getChild("head");
		this.body = root.getChild("body");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// The head box runs from -8 to 0 on y around a pivot at 6, so it spans 6-8=-2 to 6. The
		// body box runs 0 to 12 at the same pivot, so it spans 6 to 18 and the head sits directly
		// on it.
		partdefinition.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F),
				PartPose.offset(0.0F, 6.0F, 0.0F));
		partdefinition.addOrReplaceChild("body", CubeListBuilder.create().texOffs(16, 16).addBox(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F),
				PartPose.offset(0.0F, 6.0F, 0.0F));
		// UVs from texOffs are scaled by these sizes, so they must match the texture's pixel
		// dimensions.
		return LayerDefinition.create(meshdefinition, 64, 32);
	}
}
