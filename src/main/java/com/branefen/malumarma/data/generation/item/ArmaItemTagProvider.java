/*
 * Writes item tag files for this mod, using tag keys from vanilla, Malum and ArmaTagsRegistry. The
 * block tag lookup is passed to the parent constructor, and addTags fills each tag by adding item
 * instances. That means the registries must be populated before data generation calls it. The same
 * item can sit in several tags. For example, the runic alloy sword appears in the soul shatter,
 * swords and runic tool tags.
 */
package com.branefen.malumarma.data.generation.item;

import com.branefen.malumarma.MalumArma;
import com.branefen.malumarma.registry.ArmaItemRegistry;
import com.branefen.malumarma.registry.ArmaTagsRegistry;
import com.sammy.malum.registry.common.MalumTags;
import com.sammy.malum.registry.common.item.MalumItems;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

/**
 * Each tag is written with only the entries added in addTags, under this mod's namespace as passed
 * to the parent.
 */
public class ArmaItemTagProvider extends ItemTagsProvider {
    public ArmaItemTagProvider(PackOutput pOutput, CompletableFuture<HolderLookup.Provider> pLookupProvider,
                               CompletableFuture<TagsProvider.TagLookup<Block>> pBlockTags, @Nullable ExistingFileHelper existingFileHelper) {
        super(pOutput, pLookupProvider, pBlockTags, MalumArma.MODID, existingFileHelper);
    }

    /**
     * The HolderLookup argument is not read. Every entry comes from a registry holder resolved
     * with get, so a holder that is not yet registered fails here.
     */
    protected void addTags(HolderLookup.Provider pProvider) {
        // All five runic alloy weapons go into Malum's soul shatter weapon tag. RUNIC_TOOL below
        // lists the same five.
        tag(MalumTags.ItemTags.SOUL_SHATTER_CAPABLE_WEAPON)
                .add(ArmaItemRegistry.RUNIC_ALLOY_SWORD.get())
                .add(ArmaItemRegistry.RUNIC_ALLOY_GREATSWORD.get())
                .add(ArmaItemRegistry.RUNIC_ALLOY_GREATAXE.get())
                .add(ArmaItemRegistry.RUNIC_ALLOY_HATCHET.get())
                .add(ArmaItemRegistry.RUNIC_ALLOY_GLAIVE.get());
        // Only three of the five weapons count as swords: the sword, greatsword and glaive.
        tag(ItemTags.SWORDS)
                .add(ArmaItemRegistry.RUNIC_ALLOY_SWORD.get())
                .add(ArmaItemRegistry.RUNIC_ALLOY_GREATSWORD.get())
                .add(ArmaItemRegistry.RUNIC_ALLOY_GLAIVE.get());
        // The hatchet and greataxe go to the axe tag. Between them and the swords, each of the
        // five weapons lands in exactly one of the two tags.
        tag(ItemTags.AXES)
                .add(ArmaItemRegistry.RUNIC_ALLOY_HATCHET.get())
                .add(ArmaItemRegistry.RUNIC_ALLOY_GREATAXE.get());

        // Lists 24 runes from Malum followed by this mod's 5 runes, 29 in all. A new Arma rune
        // must be added here as well as in ARMA_RUNE if it should be socketable.
        tag(ArmaTagsRegistry.SOCKETABLE_RUNES)
                .add(MalumItems.RUNE_OF_REINFORCEMENT.get())
                .add(MalumItems.RUNE_OF_VOLATILE_DISTORTION.get())
                .add(MalumItems.RUNE_OF_VITALITY.get())
                .add(MalumItems.RUNE_OF_CULLING.get())
                .add(MalumItems.RUNE_OF_DEXTERITY.get())
                .add(MalumItems.RUNE_OF_AILMENT_CLEANSING.get())
                .add(MalumItems.RUNE_OF_PROTECTION.get())
                .add(MalumItems.RUNE_OF_SCORCHING.get())
                .add(MalumItems.RUNE_OF_HOWLING_GALE.get())
                .add(MalumItems.RUNE_OF_FLOWING_GRASP.get())
                .add(MalumItems.RUNE_OF_STONE_WARD.get())
                .add(MalumItems.RUNE_OF_BURNING_FERVOR.get())
                .add(MalumItems.RUNE_OF_SKY_TETHER.get())
                .add(MalumItems.RUNE_OF_GOOD_TIDES.get())
                .add(MalumItems.RUNE_OF_OAKEN_MIGHT.get())
                .add(MalumItems.RUNE_OF_FIERY_EMBRACE.get())
                .add(MalumItems.RUNE_OF_BOLSTERING.get())
                .add(MalumItems.RUNE_OF_RADIAL_EMPOWERMENT.get())
                .add(MalumItems.RUNE_OF_SPELL_MASTERY.get())
                .add(MalumItems.RUNE_OF_HERESY.get())
                .add(MalumItems.RUNE_OF_UNNATURAL_STAMINA.get())
                .add(MalumItems.RUNE_OF_TWINNED_DURATION.get())
                .add(MalumItems.RUNE_OF_INDOMITABILITY.get())
                .add(MalumItems.RUNE_OF_IGNEOUS_SOLACE.get())

                .add(ArmaItemRegistry.RUNE_OF_MANA_REDIRECTION.get())
                .add(ArmaItemRegistry.RUNE_OF_SPATIAL_CARVING.get())
                .add(ArmaItemRegistry.RUNE_OF_OPPOSING.get())
                .add(ArmaItemRegistry.RUNE_OF_SOUL_GASHING.get())
                .add(ArmaItemRegistry.RUNE_OF_DETRIMENTAL_EMPOWERMENT.get());

        // Holds just the five runes this mod registers, the same five that close the socketable
        // list.
        tag(ArmaTagsRegistry.ARMA_RUNE)
                .add(ArmaItemRegistry.RUNE_OF_MANA_REDIRECTION.get())
                .add(ArmaItemRegistry.RUNE_OF_SPATIAL_CARVING.get())
                .add(ArmaItemRegistry.RUNE_OF_OPPOSING.get())
                .add(ArmaItemRegistry.RUNE_OF_SOUL_GASHING.get())
                .add(ArmaItemRegistry.RUNE_OF_DETRIMENTAL_EMPOWERMENT.get());

        // Repeats the five runic alloy weapons, so a new runic weapon needs adding both here and
        // to the soul shatter tag.
        tag(ArmaTagsRegistry.RUNIC_TOOL)
                .add(ArmaItemRegistry.RUNIC_ALLOY_SWORD.get())
                .add(ArmaItemRegistry.RUNIC_ALLOY_GREATSWORD.get())
                .add(ArmaItemRegistry.RUNIC_ALLOY_GREATAXE.get())
                .add(ArmaItemRegistry.RUNIC_ALLOY_HATCHET.get())
                .add(ArmaItemRegistry.RUNIC_ALLOY_GLAIVE.get());

        // The sigil is the only item placed in Malum's charm curio tag.
        tag(MalumTags.ItemTags.CHARM_CURIO)
                .add(ArmaItemRegistry.SIGIL_OF_GRATITUDE.get());

        // The plush entries here come from ArmaItemRegistry, which registers the plushes' item
        // forms.
        tag(MalumTags.ItemTags.HIDDEN_UNTIL_BLACK_CRYSTAL)
                .add(ArmaItemRegistry.RUNE_OF_DETRIMENTAL_EMPOWERMENT.get())
                .add(ArmaItemRegistry.ESOTERIC_PLUSH.get())
                .add(ArmaItemRegistry.DROWN3D_PLUSH.get());
    }
}
