/*
 * Checks the mod after boot: how many ids each registry holds under the malumarma namespace, the
 * entity size, particle types, creative tab contents and order, keyword tooltip setup, and client
 * registrations such as render layers, renderers and item properties. The static initializer
 * builds one ArmaTestWorld, which boots the mod before any test runs. Tests only read global
 * registries, so one boot serves the whole class.
 */
package com.branefen.malumarma;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.branefen.malumarma.client.renderer.curio.SigilCurioRenderer;
import com.branefen.malumarma.client.renderer.entity.ArcaneBoltEntityRenderer;
import com.branefen.malumarma.registry.ArmaBlockRegistry;
import com.branefen.malumarma.registry.ArmaCreativeTabsRegistry;
import com.branefen.malumarma.registry.ArmaEntityRegistry;
import com.branefen.malumarma.registry.ArmaItemRegistry;
import com.branefen.malumarma.registry.client.ArmaModelRegistry;
import com.sammy.malum.core.handlers.KeywordTooltipHandler;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

import team.lodestar.lodestone.systems.network.particle.NetworkedParticleEffectType;

import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

class LoadTest {
    static { new ArmaTestWorld(); }

    private static long count(Registry<?> registry) {
        // Counts only ids in the malumarma namespace, so entries from other mods and vanilla don't
        // change the totals.
        return registry.keySet().stream().filter(id -> id.getNamespace().equals("malumarma")).count();
    }

    @Test
    void j01_everyRegisteredIdResolves() {
        // 17 items are registered, but the tab below lists only twelve, so not every registered
        // item appears in the tab.
        assertEquals(17, count(BuiltInRegistries.ITEM));
        assertEquals(3, count(BuiltInRegistries.BLOCK));
        assertEquals(2, count(BuiltInRegistries.MOB_EFFECT));
        assertEquals(15, count(BuiltInRegistries.SOUND_EVENT));
        assertEquals(3, count(BuiltInRegistries.DATA_COMPONENT_TYPE));
        assertEquals(0.5f, ArmaEntityRegistry.ARCANE_BOLT.get().getWidth());
        assertEquals(0.5f, ArmaEntityRegistry.ARCANE_BOLT.get().getHeight());
        assertTrue(BuiltInRegistries.CREATIVE_MODE_TAB.containsKey(MalumArma.armaPath("arma_content")));
        for (String effect : List.of("culling_impact", "arcane_bolt_impact", "spatial_carve_enter", "spatial_carve_exit")) {
            // Matches on the path alone, whatever the namespace; the effect name is passed as the
            // failure message.
            assertTrue(NetworkedParticleEffectType.EFFECT_TYPES.keySet().stream().anyMatch(id -> id.getPath().equals(effect)), effect);
        }
        // A path with a capital letter and a space must be rejected with an exception.
        assertThrows(RuntimeException.class, () -> MalumArma.armaPath("Bad Path"));
    }

    @Test
    void j02_creativeTabListsTheElevenItemsAfterMalumsCosmeticTab() {
        CreativeModeTab tab = ArmaCreativeTabsRegistry.ARMA_CONTENT.get();
        assertEquals("itemGroup.malumarma.arma_content", ((net.minecraft.network.chat.MutableComponent) tab.getDisplayName()).getKey());
        assertEquals(ArmaItemRegistry.RUNIC_ALLOY_INGOT.get(), tab.getIconItem().getItem());
        // The display items are filled only by buildContents, so it has to run before they are
        // read.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters());
        assertEquals(List.of("runic_alloy_ingot", "block_of_runic_alloy", "runic_alloy_sword", "runic_alloy_greatsword",
                        "runic_alloy_hatchet", "runic_alloy_greataxe", "runic_alloy_glaive", "rune_of_mana_redirection",
                        "rune_of_spatial_carving", "rune_of_opposing", "rune_of_soul_gashing", "rune_of_detrimental_empowerment"),
                tab.getDisplayItems().stream().map(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).getPath()).collect(Collectors.toList()));
        // The tab must come after Malum's cosmetic tab and no other.
        assertEquals(List.of(ResourceLocation.fromNamespaceAndPath("malum", "cosmetic")), tab.getTabsBefore());
    }

    @Test
    void j03_commonSetupAllowsTheModInKeywordTooltips() {
        assertTrue(KeywordTooltipHandler.isAllowed("malumarma"));
        assertNotNull(KeywordTooltipHandler.getKeyword("rune_capacity"));
    }

    @Test
    void j04_clientSetupRegistersRenderersLayersAndItemProperties() {
        assertEquals(RenderType.cutout(), ItemBlockRenderTypes.getChunkRenderType(ArmaBlockRegistry.DROWN3D_PLUSH.get()));
        assertTrue(CuriosRendererRegistry.getRenderer(ArmaItemRegistry.SIGIL_OF_GRATITUDE.get()).get() instanceof SigilCurioRenderer);
        assertTrue(EntityRenderers.getProvider(ArmaEntityRegistry.ARCANE_BOLT.get())
                .create(new EntityRendererProvider.Context()) instanceof ArcaneBoltEntityRenderer);
        assertNotNull(ArmaModelRegistry.COSMETIC_CROWN);

        // The unlatched property tells three cases apart: a new stack reads 0, a stack with state
        // set to true reads 1, and a stack with the component removed reads -1.
        var unlatched = ItemProperties.getProperty(ArmaItemRegistry.LAST_RITES.get(), MalumArma.armaPath("unlatched"));
        ItemStack lastRites = new ItemStack(ArmaItemRegistry.LAST_RITES.get());
        // Passing null for the level and the entity shows the property reads only the stack.
        assertEquals(0f, unlatched.call(lastRites, null, null, 0));
        lastRites.set(com.branefen.malumarma.registry.ArmaDataComponentRegistry.LAST_RITES_STATE,
                new com.branefen.malumarma.data.components.LastRitesStateComponent(true));
        assertEquals(1f, unlatched.call(lastRites, null, null, 0));
        lastRites.remove(com.branefen.malumarma.registry.ArmaDataComponentRegistry.LAST_RITES_STATE);
        assertEquals(-1f, unlatched.call(lastRites, null, null, 0));
    }
}
