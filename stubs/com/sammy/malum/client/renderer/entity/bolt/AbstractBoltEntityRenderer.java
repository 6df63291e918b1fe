// Stand-in for Malum's AbstractBoltEntityRenderer: draws a bolt as a glowing trail in its two colours.
package com.sammy.malum.client.renderer.entity.bolt;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.sammy.malum.common.entity.bolt.AbstractBoltProjectileEntity;

import java.awt.Color;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

public class AbstractBoltEntityRenderer<T extends AbstractBoltProjectileEntity> extends EntityRenderer<T> {
    private static final ResourceLocation TRAIL = ResourceLocation.fromNamespaceAndPath("malum", "textures/vfx/concentrated_trail.png");
    protected final Color primaryColor, secondaryColor;

    public AbstractBoltEntityRenderer(EntityRendererProvider.Context context, Color primaryColor, Color secondaryColor) {
        super(context);
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }

    @Override
    public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        float alpha = entity.getVisualEffectScalar();
        if (alpha <= 0) {
            return;
        }
        VertexConsumer consumer = buffer.getBuffer(RenderType.entityTranslucentEmissive(TRAIL));
        Vec3 tail = entity.getDeltaMovement().scale(-1);
        int a = Math.min(255, (int) (alpha * 255)) << 24;
        // Only two vertices are sent, at the bolt and one tick's motion behind it, whereas Malum
        // draws the bolt from its trail point builders.
        consumer.addVertex(0, 0, 0, a | (primaryColor.getRGB() & 0xFFFFFF), OverlayTexture.NO_OVERLAY, packedLight);
        consumer.addVertex((float) tail.x, (float) tail.y, (float) tail.z, a | (secondaryColor.getRGB() & 0xFFFFFF), OverlayTexture.NO_OVERLAY, packedLight);
    }

    @Override
    public ResourceLocation getTextureLocation(T entity) {
        return TRAIL;
    }
}
