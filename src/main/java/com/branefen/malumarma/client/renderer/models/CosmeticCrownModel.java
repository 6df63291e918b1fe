/*
 * Defines the crown cosmetic model: a single rotated box under one named part, with its layer
 * definition and render pass. The layer built by createBodyLayer must be registered under
 * LAYER_LOCATION before baking. The baked root is passed to the constructor, and renderToBuffer
 * draws only that part.
 */
package com.branefen.malumarma.client.renderer.models;

import com.branefen.malumarma.MalumArma;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.world.entity.player.Player;

public class CosmeticCrownModel extends EntityModel<Player> {
	/**
	 * The layer is keyed by the mod path "cosmetic_crown" and the layer name "main". The renderer
	 * bakes the model from this location.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(MalumArma.armaPath("cosmetic_crown"), "main");
	public final ModelPart cosmeticCrown;

	public CosmeticCrownModel(ModelPart root) {
		// The baked root must contain a child named "cosmetic_crown", the name createBodyLayer
		// gives it.
		this.cosmeticCrown = root.getChild("cosmetic_crown");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The parent part has no cubes of its own. It is offset by -2 on Y, which in model space
		// sits higher.
		PartDefinition cosmetic_crown = partdefinition.addOrReplaceChild("cosmetic_crown", CubeListBuilder.create(), PartPose.offset(0.0F, -2.0F, 0.0F));

		// There is one 6×7×6 box at UV (0, 0). It is rotated by about -40°, 45° and 4° (radians
		// -0.6981, 0.7854 and 0.0698), tilting it into a diamond-like crown.
		cosmetic_crown.addOrReplaceChild("Head_r1", CubeListBuilder.create().texOffs(0, 0).addBox(-2.5F, -4.25F, -3.5F, 6.0F, 7.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.5F, -7.0F, 2.5F, -0.6981F, 0.7854F, 0.0698F));

		// The texture is 32×32. The box's unfolded UV area is 24×13 (2·(6+6) by 6+7), so it fits.
		return LayerDefinition.create(meshdefinition, 32, 32);
	}

	/**
	 * This is intentionally empty. The crown's pose is copied from the head by the renderer, not
	 * computed here.
	 */
	@Override
	public void setupAnim(Player pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
	}

	@Override
	public void renderToBuffer(PoseStack pPoseStack, VertexConsumer pBuffer, int pPackedLight, int pPackedOverlay, int pColor) {
		// The given color is passed straight through, so a caller's packed ARGB tints the whole
		// crown.
		cosmeticCrown.render(pPoseStack, pBuffer, pPackedLight, pPackedOverlay, pColor);
	}
}
