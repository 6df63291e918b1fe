/*
 * Client-only mod-bus subscriber for the cosmetic crown model. The first handler registers the
 * crown's layer definition, and the second handler bakes that definition into one shared model
 * instance; the bake can only find what the first handler registered. It also declares layer
 * locations for two plush models.
 */
package com.branefen.malumarma.registry.client;

import com.branefen.malumarma.MalumArma;
import com.branefen.malumarma.client.renderer.models.CosmeticCrownModel;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(modid = MalumArma.MODID, value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class ArmaModelRegistry {

    /**
     * Stays null until the AddLayers handler runs, and any render code that reads it earlier gets
     * null; each later AddLayers event replaces it with a freshly baked instance.
     */
    public static CosmeticCrownModel COSMETIC_CROWN;
    public static final ModelLayerLocation ESOTERIC_PLUSH = new ModelLayerLocation(MalumArma.armaPath("esoteric_plush"), "main");
    public static final ModelLayerLocation DROWN3D_PLUSH = new ModelLayerLocation(MalumArma.armaPath("drown3d_plush"), "main");

    @SubscribeEvent
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(CosmeticCrownModel.LAYER_LOCATION, CosmeticCrownModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.AddLayers event) {
        // bakeLayer builds the model parts from the definition registered under the same
        // LAYER_LOCATION above.
        COSMETIC_CROWN = new CosmeticCrownModel(event.getEntityModels().bakeLayer(CosmeticCrownModel.LAYER_LOCATION));
    }
}
