/*
 * Runs once during common mod setup, on both physical sides, solely to call
 * ArmaKeywords.addToList.
 */
package com.branefen.malumarma.core.events;

import com.branefen.malumarma.registry.client.ArmaKeywords;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class SetupEvents {

    @SubscribeEvent
    public static void commonSetup(FMLCommonSetupEvent event) {
        ArmaKeywords.addToList();
    }
}
