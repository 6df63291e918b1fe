/*
 * Draws a crown cosmetic above client players who wear the sigil curio. render filters the wearer,
 * renderCosmeticFor picks a crown texture by UUID, and renderCrown draws the model with a tint
 * that pulses between the sigil's two colors. Only client players are drawn. A player qualifies by
 * having the name "Dev" or by having a SigilUserList entry whose hasPlayerCosmetic is true. The
 * crown model is baked lazily into a static field the first time a crown is drawn.
 */
package com.branefen.malumarma.client.renderer.curio;

import com.branefen.malumarma.MalumArma;
import com.branefen.malumarma.client.renderer.models.CosmeticCrownModel;
import com.branefen.malumarma.common.item.cosmetic.sigil.SigilData;
import com.branefen.malumarma.common.item.cosmetic.sigil.SigilUserList;
import com.branefen.malumarma.registry.client.ArmaModelRegistry;
import com.branefen.malumarma.registry.client.ArmaRenderTypes;
import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.Color;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.ICurioRenderer;

public class SigilCurioRenderer implements ICurioRenderer {
    /**
     * These texture locations are instance fields. renderCosmeticFor chooses among them by
     * comparing the player's UUID with the SigilUserList constants.
     */
    ResourceLocation APACHE_CROWN = MalumArma.armaPath("textures/cosmetic/owner_crown.png");
    ResourceLocation SAMMY_CROWN = MalumArma.armaPath("textures/cosmetic/wavy_crown.png");
    ResourceLocation DEFAULT_CROWN = MalumArma.armaPath("textures/cosmetic/default_crown.png");
    /**
     * Static, so one baked model is shared by every renderer instance. It stays null until the
     * first renderCrown call.
     */
    private static CosmeticCrownModel crownModel;
    @Override
    public <T extends LivingEntity, M extends EntityModel<T>> void render(ItemStack stack, SlotContext slotContext, PoseStack poseStack, RenderLayerParent<T, M> parent, MultiBufferSource buffer, int packedLight, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        poseStack.pushPose();
        poseStack.translate(0.0, slotContext.entity().getBbHeight() + 0.25, 0.0);
        poseStack.popPose();
        LivingEntity livingEntity = slotContext.entity();
        // Non-player wearers, such as mobs holding the curio, draw nothing.
        if (!(livingEntity instanceof AbstractClientPlayer)) return;
        AbstractClientPlayer player = (AbstractClientPlayer) livingEntity;
            // A player with this exact name gets the crown even with no SigilUserList entry.
            // renderCrown also swaps in fixed sigil data for this name.
            if(player.getName().getString().equals("Dev")) {
                renderCosmeticFor(player, poseStack, buffer, partialTicks);
            }
        // SigilUserList is looked up by UUID. A null result means the player has no sigil
        // registered, so nothing more is drawn.
        SigilData data = SigilUserList.get(player.getUUID());
        if (data == null) return;
        if (data.hasPlayerCosmetic()) {
            renderCosmeticFor(player, poseStack, buffer, partialTicks);
        }
    }

    /**
     * The UUID picks the texture. Each match passes the same player's sigil data to renderCrown,
     * and any other UUID falls back to DEFAULT_CROWN.
     */
    private void renderCosmeticFor(Player player, PoseStack poseStack, MultiBufferSource buffer, float partialTicks) {
        if(player.getUUID().equals(SigilUserList.APACHE)) {
            renderCrown(player, ArmaRenderTypes.ghostEmissive(APACHE_CROWN), SigilUserList.get(SigilUserList.APACHE), poseStack, buffer, partialTicks);
        }
        else if(player.getUUID().equals(SigilUserList.SAMMY)) {
            renderCrown(player, ArmaRenderTypes.ghostEmissive(SAMMY_CROWN), SigilUserList.get(player.getUUID()), poseStack, buffer, partialTicks);
        } else {
            renderCrown(player, ArmaRenderTypes.ghostEmissive(DEFAULT_CROWN), SigilUserList.get(player.getUUID()), poseStack, buffer, partialTicks);
        }
    }

    /**
     * Linear interpolation: t = 0 gives a, t = 1 gives b, and t = 0.5 gives the midpoint. For
     * example, lerp(200, 100, 0.5) = 150.
     */
    private static float lerp(float a, float b, float t) {
        return a + (b - a) * t;
    }

    private void renderCrown(Player player, RenderType renderType, SigilData data, PoseStack poseStack, MultiBufferSource buffer, float partialTicks) {
        // The model is baked from the entity model set on first use. This needs the client's
        // entity models to be loaded already.
        if (crownModel == null) {
            crownModel = new CosmeticCrownModel(Minecraft.getInstance().getEntityModels().bakeLayer(CosmeticCrownModel.LAYER_LOCATION));
        }
        // The development account always uses a fixed preview sigil
        if(player.getName().getString().equals("Dev")) {
            data = new SigilData(UUID.fromString("00000000-0000-4000-8000-000000000001"), new Color(255, 241, 254), new Color(36, 0, 33),
                    "you will not reach the banana, if you do not have the courage to climb.", true, true, true);
        }

        // Game time plus partialTicks gives a smooth sub-tick clock. Scaling it by 0.05 makes one
        // full sine cycle last 2π/0.05 ≈ 126 ticks.
        float time = (player.level().getGameTime() + partialTicks) * 0.05f;
        // This maps sin from [-1, 1] onto [0, 1]. At time 0, sin is 0, so f is 0.5, halfway
        // between the two colors.
        float f = (Mth.sin(time) + 1.0f) * 0.5f;

        // If data is null here, this call throws. Only the "Dev" name path replaces data before
        // this line.
        Color primary = data.primaryColor();
        Color secondary = data.secondaryColor();

        // Each channel moves from the primary toward the secondary value and is truncated to an
        // int. With red 200 and 100 at f = 0.5, r is 150. Channels stay within 0 to 255 because f
        // stays in [0, 1].
        int r = (int) lerp(primary.getRed(), secondary.getRed(), f);
        int g = (int) lerp(primary.getGreen(), secondary.getGreen(),f);
        int b = (int) lerp(primary.getBlue(), secondary.getBlue(), f);
        // The channels are packed as opaque ARGB. For example, r = 150, g = 20 and b = 255 give
        // 0xFF9614FF.
        int packedColor = (0xFF << 24) | (r << 16) | (g << 8) | b;

        // The player's head rotations are copied onto the registered crown part so the crown turns
        // with the head.
        ICurioRenderer.followHeadRotations(player, ArmaModelRegistry.COSMETIC_CROWN.cosmeticCrown);
        // The registered crown model is drawn into the buffer for the chosen emissive render type,
        // with no overlay and the pulsing color.
        ArmaModelRegistry.COSMETIC_CROWN.renderToBuffer(poseStack, buffer.getBuffer(renderType), 0xD8D8D8, OverlayTexture.NO_OVERLAY, packedColor);
    }
}
