/*
 * On the client only, binds a renderer to the arcane bolt entity type when the mod bus fires
 * renderer registration.
 */
package com.branefen.malumarma.registry;

import com.branefen.malumarma.MalumArma;
import com.branefen.malumarma.client.renderer.entity.ArcaneBoltEntityRenderer;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Running only on the client keeps the renderer classes off a dedicated server. Renderers are
 * registered through the mod bus, not the game bus.
 */
@EventBusSubscriber(modid = MalumArma.MODID, value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class ArmaEntityRendererRegistry {
    @SubscribeEvent
    public static void bindEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Calling ARCANE_BOLT.get() works here because entity types are registered before this
        // event fires; ArcaneBoltEntityRenderer's constructor takes the renderer context supplied
        // by the event.
        EntityRenderers.register(ArmaEntityRegistry.ARCANE_BOLT.get(), ArcaneBoltEntityRenderer::new);
    }
}
