/*
 * Registers this mod's creative tab through a deferred register. It sets the icon, the translated
 * title and the item list, and places the tab relative to Malum's cosmetic tab. The contents
 * lambda runs when the game builds the tab's display, after items exist. That is why it can refer
 * to item holders directly.
 */
package com.branefen.malumarma.registry;

import com.branefen.malumarma.MalumArma;
import com.sammy.malum.registry.common.MalumCreativeTabs;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ArmaCreativeTabsRegistry {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MalumArma.MODID);

    /**
     * The icon supplier is called lazily, so the ingot holder is only resolved once the tab is
     * drawn, after registration.
     */
    public static final Supplier<CreativeModeTab> ARMA_CONTENT = CREATIVE_MODE_TABS.register("arma_content", () -> CreativeModeTab.builder()
            .icon(() -> new ItemStack(ArmaItemRegistry.RUNIC_ALLOY_INGOT.get()))
            .title(Component.translatable("itemGroup.malumarma.arma_content"))
            .displayItems((parameters, output) -> {
                // The order of these accept calls is the order items appear in the tab. The sigil,
                // Last Rites and plushes are not added here.
                output.accept(ArmaItemRegistry.RUNIC_ALLOY_INGOT);
                // Uses the item form from ArmaItemRegistry, since a creative tab lists items, not
                // blocks.
                output.accept(ArmaItemRegistry.BLOCK_OF_RUNIC_ALLOY);
                output.accept(ArmaItemRegistry.RUNIC_ALLOY_SWORD);
                output.accept(ArmaItemRegistry.RUNIC_ALLOY_GREATSWORD);
                output.accept(ArmaItemRegistry.RUNIC_ALLOY_HATCHET);
                output.accept(ArmaItemRegistry.RUNIC_ALLOY_GREATAXE);
                output.accept(ArmaItemRegistry.RUNIC_ALLOY_GLAIVE);
                output.accept(ArmaItemRegistry.RUNE_OF_MANA_REDIRECTION);
                output.accept(ArmaItemRegistry.RUNE_OF_SPATIAL_CARVING);
                output.accept(ArmaItemRegistry.RUNE_OF_OPPOSING);
                output.accept(ArmaItemRegistry.RUNE_OF_SOUL_GASHING);
                output.accept(ArmaItemRegistry.RUNE_OF_DETRIMENTAL_EMPOWERMENT);
            })
            .withTabsBefore(MalumCreativeTabs.COSMETIC.getId())
            .build());

    /**
     * Needs the mod event bus so the tab is registered along with the other deferred registers.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
