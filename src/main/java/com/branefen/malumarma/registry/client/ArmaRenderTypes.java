package com.branefen.malumarma.registry.client;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public class ArmaRenderTypes {

    /**
     * Translucent and lit at full brightness, so the crown glows faintly whatever the light around
     * its wearer.
     */
    public static RenderType ghostEmissive(ResourceLocation texture) {
        return RenderType.entityTranslucentEmissive(texture);
    }
}
