/*
 * Declares the mod's items as deferred entries on one item register. The entries are crafting
 * ingots, runic and accursed weapons that start with preset data components, rune items that pair
 * a spirit type with a weapon effect, and block items. No supplier runs until register(bus) has
 * attached ITEMS to the mod event bus and the item registry fires, so none of the holders can be
 * read before then. Afterwards, during client setup, the nested client-only subscriber binds a
 * Curios renderer to the sigil and an item model property to the last rites weapon.
 */
package com.branefen.malumarma.registry;

import com.branefen.malumarma.MalumArma;
import com.branefen.malumarma.client.renderer.curio.SigilCurioRenderer;
import com.branefen.malumarma.common.item.ArmaToolTiers;
import com.branefen.malumarma.common.item.cosmetic.sigil.SigilOfGratitudeCurioItem;
import com.branefen.malumarma.common.item.runic.runicweapons.RunicGlaiveItem;
import com.branefen.malumarma.common.item.runic.runicweapons.RunicGreataxeItem;
import com.branefen.malumarma.common.item.runic.runicweapons.RunicGreatswordItem;
import com.branefen.malumarma.common.item.runic.runicweapons.RunicHatchetItem;
import com.branefen.malumarma.common.item.runic.runicweapons.RunicSwordItem;
import com.branefen.malumarma.common.item.runic.weaponrunes.armarunes.DetrimentalEmpowermentRuneItem;
import com.branefen.malumarma.common.item.runic.weaponrunes.armarunes.ManaRedirectionRuneItem;
import com.branefen.malumarma.common.item.runic.weaponrunes.armarunes.OpposingRuneItem;
import com.branefen.malumarma.common.item.runic.weaponrunes.armarunes.SoulGashingRuneItem;
import com.branefen.malumarma.common.item.runic.weaponrunes.armarunes.SpatialCarvingRuneItem;
import com.branefen.malumarma.common.item.runic.weaponrunes.armarunes.effects.DetrimentalEmpowermentWeaponEffect;
import com.branefen.malumarma.common.item.runic.weaponrunes.armarunes.effects.ManaRedirectionWeaponEffect;
import com.branefen.malumarma.common.item.runic.weaponrunes.armarunes.effects.OpposingWeaponEffect;
import com.branefen.malumarma.common.item.runic.weaponrunes.armarunes.effects.SoulGashingWeaponEffect;
import com.branefen.malumarma.common.item.runic.weaponrunes.armarunes.effects.SpatialCarvingWeaponEffect;
import com.branefen.malumarma.common.item.weaponry.accursed.LastRitesItem;
import com.branefen.malumarma.data.components.LastRitesStateComponent;
import com.branefen.malumarma.data.components.RuneDataComponent;
import com.sammy.malum.registry.common.magic.MalumSpiritTypes;

import java.util.List;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import team.lodestar.lodestone.systems.item.LodestoneItemProperties;

import top.theillusivec4.curios.api.client.CuriosRendererRegistry;

public class ArmaItemRegistry {

    /**
     * Must stay above every holder field, because the static initializers below call
     * ITEMS.register in declaration order and would find it null if it were declared later.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MalumArma.MODID);

    /**
     * The client subscriber at the bottom reads this holder again to attach the sigil's Curios
     * renderer.
     */
    public static final DeferredItem<Item> SIGIL_OF_GRATITUDE = ITEMS.register("sigil_of_gratitude",
            () -> new SigilOfGratitudeCurioItem(new Item.Properties()));

    // ── Crafting materials ────────────────────────────────────────────────
    public static final DeferredItem<Item> RUNIC_ALLOY_INGOT = ITEMS.register("runic_alloy_ingot",
            () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> ACCURSED_ALLOY_INGOT = ITEMS.register("accursed_alloy_ingot",
            () -> new Item(new Item.Properties()));

    // ── Weapons ──────────────────────────────────────────────────────────
    public static final DeferredItem<Item> RUNIC_ALLOY_SWORD = ITEMS.register("runic_alloy_sword",
            () -> new RunicSwordItem(ArmaToolTiers.RUNIC, -0.5f, -2.4f, 3f, new LodestoneItemProperties()
                    .stacksTo(1)
                    .component(ArmaDataComponentRegistry.RUNES.get(), new RuneDataComponent(2, List.of())))
    );

    /**
     * Like the sword above, each runic weapon starts with a RuneDataComponent holding an empty
     * list. Only the first argument differs: 2 for the sword and hatchet, 4 here, 3 for the
     * greataxe and 5 for the glaive. The component holder is read with get() inside the supplier,
     * so it is looked up when items register, not when this class loads.
     */
    public static final DeferredItem<Item> RUNIC_ALLOY_GREATSWORD = ITEMS.register("runic_alloy_greatsword",
            () -> new RunicGreatswordItem(ArmaToolTiers.RUNIC, 1f, -3.2f, 4f, new LodestoneItemProperties()
                    .stacksTo(1)
                    .component(ArmaDataComponentRegistry.RUNES.get(), new RuneDataComponent(4, List.of())))
    );

    /**
     * Stacks are capped at one, so each weapon is a separate stack carrying its own component
     * values.
     */
    public static final DeferredItem<Item> RUNIC_ALLOY_GREATAXE = ITEMS.register("runic_alloy_greataxe",
            () -> new RunicGreataxeItem(ArmaToolTiers.RUNIC, -4f, -0.2f, 3.5f, new LodestoneItemProperties()
                    .stacksTo(1)
                    .component(ArmaDataComponentRegistry.RUNES.get(), new RuneDataComponent(3, List.of())))
    );

    public static final DeferredItem<Item> RUNIC_ALLOY_HATCHET = ITEMS.register("runic_alloy_hatchet",
            () -> new RunicHatchetItem(ArmaToolTiers.RUNIC, -4.5f, 0f, 2f, new LodestoneItemProperties()
                    .stacksTo(1)
                    .component(ArmaDataComponentRegistry.RUNES.get(), new RuneDataComponent(2, List.of())))
    );

    public static final DeferredItem<Item> RUNIC_ALLOY_GLAIVE = ITEMS.register("runic_alloy_glaive",
            () -> new RunicGlaiveItem(ArmaToolTiers.RUNIC, -1.5f, -2.9f, 2f, new LodestoneItemProperties()
                    .stacksTo(1)
                    .component(ArmaDataComponentRegistry.RUNES.get(), new RuneDataComponent(5, List.of())))
    );

    /**
     * Uses the accursed tier and starts with LastRitesStateComponent(false). The client property
     * registered below reads this state back through LastRitesItem.getStateDisplay.
     */
    public static final DeferredItem<Item> LAST_RITES = ITEMS.register("last_rites",
            () -> new LastRitesItem(ArmaToolTiers.ACCURSED_ALLOY, 3.5f, -1.4f, 4f, new LodestoneItemProperties()
                    .stacksTo(1)
                    .component(ArmaDataComponentRegistry.LAST_RITES_STATE.get(), new LastRitesStateComponent(false)))
    );

    // ── Runes ─────────────────────────────────────────────────────────────
    public static final DeferredItem<Item> RUNE_OF_MANA_REDIRECTION = ITEMS.register("rune_of_mana_redirection",
            () -> new ManaRedirectionRuneItem(new Item.Properties().stacksTo(1), MalumSpiritTypes.ARCANE_SPIRIT, new ManaRedirectionWeaponEffect())
    );

    /**
     * Each rune's supplier builds one fresh weapon effect instance when it runs. Spirit types are
     * shared: spatial carving and soul gashing are both wicked, opposing and detrimental
     * empowerment are both sacred, and mana redirection alone is arcane.
     */
    public static final DeferredItem<Item> RUNE_OF_SPATIAL_CARVING = ITEMS.register("rune_of_spatial_carving",
            () -> new SpatialCarvingRuneItem(new Item.Properties().stacksTo(1), MalumSpiritTypes.WICKED_SPIRIT, new SpatialCarvingWeaponEffect())
    );

    public static final DeferredItem<Item> RUNE_OF_OPPOSING = ITEMS.register("rune_of_opposing",
            () -> new OpposingRuneItem(new Item.Properties().stacksTo(1), MalumSpiritTypes.SACRED_SPIRIT, new OpposingWeaponEffect())
    );

    public static final DeferredItem<Item> RUNE_OF_SOUL_GASHING = ITEMS.register("rune_of_soul_gashing",
            () -> new SoulGashingRuneItem(new Item.Properties().stacksTo(1), MalumSpiritTypes.WICKED_SPIRIT, new SoulGashingWeaponEffect())
    );

    public static final DeferredItem<Item> RUNE_OF_DETRIMENTAL_EMPOWERMENT = ITEMS.register("rune_of_detrimental_empowerment",
            () -> new DetrimentalEmpowermentRuneItem(new Item.Properties().stacksTo(1), MalumSpiritTypes.SACRED_SPIRIT, new DetrimentalEmpowermentWeaponEffect())
    );

    // ── Block items ───────────────────────────────────────────────────────
    public static final DeferredItem<Item> BLOCK_OF_RUNIC_ALLOY = ITEMS.register("block_of_runic_alloy",
            () -> new BlockItem(ArmaBlockRegistry.BLOCK_OF_RUNIC_ALLOY.get(), new Item.Properties()));

    /**
     * The block holder is read inside the supplier, so the block must already be registered when
     * the item registry fires.
     */
    public static final DeferredItem<Item> ESOTERIC_PLUSH = ITEMS.register("esoteric_plush",
            () -> new BlockItem(ArmaBlockRegistry.ESOTERIC_PLUSH.get(), new Item.Properties()));

    public static final DeferredItem<Item> DROWN3D_PLUSH = ITEMS.register("drown3d_plush",
            () -> new BlockItem(ArmaBlockRegistry.DROWN3D_PLUSH.get(), new Item.Properties()));

    // ── Registration ──────────────────────────────────────────────────────
    public static void register(IEventBus bus) {
        // Call this once with the mod event bus. Until then no supplier above runs, and get() on
        // these holders cannot resolve.
        ITEMS.register(bus);
    }

    /**
     * Registered automatically on the mod bus and only on the physical client, which keeps the
     * renderer and ItemProperties references out of dedicated-server loading.
     */
    @EventBusSubscriber(modid = MalumArma.MODID, value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
    public static class ClientOnly {

        @SubscribeEvent
        public static void registerExtras(final FMLClientSetupEvent event) {
            // Client setup listeners can run in parallel, so the renderer registration is queued
            // to run on the main thread.
            event.enqueueWork(() -> CuriosRendererRegistry.register(SIGIL_OF_GRATITUDE.get(), SigilCurioRenderer::new));
        }

        /**
         * The lowest priority makes this listener run after higher-priority listeners of the same
         * event on the mod bus.
         */
        @SubscribeEvent(priority = EventPriority.LOWEST)
        public static void addItemProperties(FMLClientSetupEvent event) {
            // Model overrides for LAST_RITES can select on the "unlatched" property, whose float
            // comes from getStateDisplay(stack). The level, entity and seed arguments are ignored.
            event.enqueueWork(() -> ItemProperties.register(
                    LAST_RITES.get(),
                    MalumArma.armaPath("unlatched"),
                    (stack, world, entity, seed) -> LastRitesItem.getStateDisplay(stack)
            ));
        }
    }
}
