/*
 * Serves as the NeoForge mod entry point: the loader constructs it with the mod event bus, and the
 * constructor passes that bus to each registry's register call and then initialises the particle
 * effect types; armaPath builds resource locations under the mod's namespace.
 */
package com.branefen.malumarma;

import com.branefen.malumarma.registry.ArmaAttributesRegistry;
import com.branefen.malumarma.registry.ArmaBlockEntityRegistry;
import com.branefen.malumarma.registry.ArmaBlockRegistry;
import com.branefen.malumarma.registry.ArmaCreativeTabsRegistry;
import com.branefen.malumarma.registry.ArmaDataComponentRegistry;
import com.branefen.malumarma.registry.ArmaEntityRegistry;
import com.branefen.malumarma.registry.ArmaItemRegistry;
import com.branefen.malumarma.registry.ArmaMobEffectRegistry;
import com.branefen.malumarma.registry.ArmaSoundEventsRegistry;
import com.branefen.malumarma.registry.vfx.ArmaParticleEffectTypes;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

/**
 * The annotation and armaPath both read MODID, so the loaded mod id and every location armaPath
 * builds share one namespace.
 */
@Mod(MalumArma.MODID)
public class MalumArma {
    public static final String MODID = "malumarma";

    public MalumArma(IEventBus modEventBus) {
        ArmaAttributesRegistry.ATTRIBUTES.register(modEventBus);

        ArmaBlockEntityRegistry.register(modEventBus);
        ArmaBlockRegistry.register(modEventBus);
        ArmaItemRegistry.register(modEventBus);
        ArmaDataComponentRegistry.register(modEventBus);

        ArmaEntityRegistry.register(modEventBus);

        ArmaCreativeTabsRegistry.register(modEventBus);
        ArmaSoundEventsRegistry.register(modEventBus);

        ArmaMobEffectRegistry.register(modEventBus);
        // Unlike the calls above, this takes no event bus.
        ArmaParticleEffectTypes.init();
    }

    /**
     * For example, armaPath("runic_alloy") yields malumarma:runic_alloy.
     */
    public static ResourceLocation armaPath(final String path) {
        return ResourceLocation.fromNamespaceAndPath(MODID, path);
    }
}
