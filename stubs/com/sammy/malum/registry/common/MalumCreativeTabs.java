// Stand-in for Malum's MalumCreativeTabs: the tabs the mod orders its own after.
package com.sammy.malum.registry.common;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.neoforge.registries.DeferredHolder;

public class MalumCreativeTabs {
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> COSMETIC =
            DeferredHolder.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.fromNamespaceAndPath("malum", "cosmetic"));
}
