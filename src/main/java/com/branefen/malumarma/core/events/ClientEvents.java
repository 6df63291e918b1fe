/*
 * Registers client-only listeners: one on the game bus that adds this mod's runic entries when
 * Malum's codex is set up, and a nested class on the mod bus that runs once at client setup.
 */
package com.branefen.malumarma.core.events;

import com.branefen.malumarma.client.codex.entries.RunicEntries;
import com.branefen.malumarma.registry.ArmaBlockRegistry;
import com.sammy.malum.core.systems.events.SetupMalumCodexEntriesEvent;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

@EventBusSubscriber(value = Dist.CLIENT, bus = EventBusSubscriber.Bus.GAME)
public class ClientEvents {

    @SubscribeEvent
    public static void onSetupMalumCodexEntriesEvent(SetupMalumCodexEntriesEvent event) {
        RunicEntries.setupEntries(event);
    }

    @EventBusSubscriber(value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
    public static class ModBusEvents {
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Cutout rendering makes fully transparent pixels of the plush block's texture show as
        // holes instead of being drawn solid.
        ItemBlockRenderTypes.setRenderLayer(ArmaBlockRegistry.DROWN3D_PLUSH.get(), RenderType.cutout());
    }
    }

}
