/*
 * Generates the mod's recipes as data files: the data generator builds this provider from a pack
 * output and a future registry lookup, then calls buildRecipes, which sends each finished recipe
 * to the RecipeOutput it is given. Vanilla shaped and shapeless builders cover the storage block
 * round trip. Malum's spirit infusion, runic workbench and void favor builders define the alloy
 * ingot, the weapons, the runes and two item transformations. The infused runic alloy ingot feeds
 * every weapon and rune recipe, as well as the block, so most of the other recipes depend on that
 * one.
 */
package com.branefen.malumarma.data.generation;

import com.branefen.malumarma.registry.ArmaItemRegistry;
import com.sammy.malum.datagen.recipe.builder.RunicWorkbenchRecipeBuilder;
import com.sammy.malum.datagen.recipe.builder.SpiritInfusionRecipeBuilder;
import com.sammy.malum.datagen.recipe.builder.VoidFavorRecipeBuilder;
import com.sammy.malum.registry.common.MalumSoundEvents;
import com.sammy.malum.registry.common.item.MalumItems;
import com.sammy.malum.registry.common.magic.MalumSpiritTypes;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.common.conditions.IConditionBuilder;

/**
 * Adds no fields or helpers, so every recipe this provider emits is written inside buildRecipes.
 */
public class ArmaRecipeProvider extends RecipeProvider implements IConditionBuilder
{
    /**
     * Passes both arguments straight to RecipeProvider and keeps no state of its own.
     */
    public ArmaRecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries)
    {
        super(output, registries);
    }

    /**
     * Each builder chain adds a recipe only when it ends in save(recipeOutput), so a chain without
     * it produces nothing. Items are resolved with get(), which needs their registry entries to
     * exist by the time this method runs.
     */
    @Override
    protected void buildRecipes(RecipeOutput recipeOutput)
    {
        // Blocks
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, ArmaItemRegistry.BLOCK_OF_RUNIC_ALLOY.get(), 1)
                .define('R', ArmaItemRegistry.RUNIC_ALLOY_INGOT.get())
                .pattern("RRR")
                .pattern("RRR")
                .pattern("RRR")
                .unlockedBy("has_runic_alloy", has(ArmaItemRegistry.RUNIC_ALLOY_INGOT))
                .save(recipeOutput);

        // Reverses the block recipe above. One block gives nine ingots, the same number as the
        // nine R slots in the 3x3 pattern, so converting back and forth loses nothing. It unlocks
        // when the player holds an ingot rather than the block.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, ArmaItemRegistry.RUNIC_ALLOY_INGOT, 9)
                .requires(ArmaItemRegistry.BLOCK_OF_RUNIC_ALLOY, 1)
                .unlockedBy("has_runic_alloy", has(ArmaItemRegistry.RUNIC_ALLOY_INGOT))
                .save(recipeOutput);

        // Runic Alloy ingot
        new SpiritInfusionRecipeBuilder(Items.IRON_INGOT, 1, ArmaItemRegistry.RUNIC_ALLOY_INGOT.get(), 2)
                .addExtraItem(MalumItems.HALLOWED_GOLD_INGOT.get(), 2)
                .addSpirit(MalumSpiritTypes.AQUEOUS_SPIRIT, 3)
                .addSpirit(MalumSpiritTypes.ARCANE_SPIRIT, 2)
                .addSpirit(MalumSpiritTypes.EARTHEN_SPIRIT, 2)
                .save(recipeOutput);

        // Weapons
        new SpiritInfusionRecipeBuilder(MalumItems.SOUL_STAINED_STEEL_SWORD.get(), 1, ArmaItemRegistry.RUNIC_ALLOY_SWORD.get(), 1)
                .addExtraItem(ArmaItemRegistry.RUNIC_ALLOY_INGOT.get(), 3)
                .addSpirit(MalumSpiritTypes.AQUEOUS_SPIRIT, 4)
                .addSpirit(MalumSpiritTypes.ARCANE_SPIRIT, 2)
                .addSpirit(MalumSpiritTypes.WICKED_SPIRIT, 2)
                .save(recipeOutput);

        // Uses the same costs as the sword recipe: 3 ingots with 4 aqueous, 2 arcane and 2 wicked
        // spirits. Only the steel base tool and the result differ.
        new SpiritInfusionRecipeBuilder(MalumItems.SOUL_STAINED_STEEL_AXE.get(), 1, ArmaItemRegistry.RUNIC_ALLOY_HATCHET.get(), 1)
                .addExtraItem(ArmaItemRegistry.RUNIC_ALLOY_INGOT.get(), 3)
                .addSpirit(MalumSpiritTypes.AQUEOUS_SPIRIT, 4)
                .addSpirit(MalumSpiritTypes.ARCANE_SPIRIT, 2)
                .addSpirit(MalumSpiritTypes.WICKED_SPIRIT, 2)
                .save(recipeOutput);

        // Starts from the same steel sword as the plain sword but costs more: 5 ingots and 12
        // spirits (6 aqueous, 4 arcane, 2 wicked), against 3 ingots and 8 spirits.
        new SpiritInfusionRecipeBuilder(MalumItems.SOUL_STAINED_STEEL_SWORD.get(), 1, ArmaItemRegistry.RUNIC_ALLOY_GREATSWORD.get(), 1)
                .addExtraItem(ArmaItemRegistry.RUNIC_ALLOY_INGOT.get(), 5)
                .addSpirit(MalumSpiritTypes.AQUEOUS_SPIRIT, 6)
                .addSpirit(MalumSpiritTypes.ARCANE_SPIRIT, 4)
                .addSpirit(MalumSpiritTypes.WICKED_SPIRIT, 2)
                .save(recipeOutput);

        // Matches the greatsword's totals of 5 ingots and 12 spirits but swaps the weights, asking
        // for 4 wicked and 2 arcane instead of 2 and 4.
        new SpiritInfusionRecipeBuilder(MalumItems.SOUL_STAINED_STEEL_AXE.get(), 1, ArmaItemRegistry.RUNIC_ALLOY_GREATAXE.get(), 1)
                .addExtraItem(ArmaItemRegistry.RUNIC_ALLOY_INGOT.get(), 5)
                .addSpirit(MalumSpiritTypes.AQUEOUS_SPIRIT, 6)
                .addSpirit(MalumSpiritTypes.ARCANE_SPIRIT, 2)
                .addSpirit(MalumSpiritTypes.WICKED_SPIRIT, 4)
                .save(recipeOutput);

        // Starts from the steel shovel and puts 8 of its 12 spirits into aqueous, leaving 2 arcane
        // and 2 wicked.
        new SpiritInfusionRecipeBuilder(MalumItems.SOUL_STAINED_STEEL_SHOVEL.get(), 1, ArmaItemRegistry.RUNIC_ALLOY_GLAIVE.get(), 1)
                .addExtraItem(ArmaItemRegistry.RUNIC_ALLOY_INGOT.get(), 5)
                .addSpirit(MalumSpiritTypes.AQUEOUS_SPIRIT, 8)
                .addSpirit(MalumSpiritTypes.ARCANE_SPIRIT, 2)
                .addSpirit(MalumSpiritTypes.WICKED_SPIRIT, 2)
                .save(recipeOutput);

        // Rune Shapes
        new RunicWorkbenchRecipeBuilder(MalumSoundEvents.RUNIC_WORKBENCH_SHAPES_RUNE_GENERIC, ArmaItemRegistry.RUNE_OF_MANA_REDIRECTION, 1)
                .setPrimaryInput(ArmaItemRegistry.RUNIC_ALLOY_INGOT.get(), 4)
                .setSecondaryInput(MalumSpiritTypes.ARCANE_SPIRIT, 16)
                .save(recipeOutput);

        // Every rune costs 4 ingots and 16 spirits of a single type. Only the spirit type changes,
        // so each rune is tied to one spirit.
        new RunicWorkbenchRecipeBuilder(MalumSoundEvents.RUNIC_WORKBENCH_SHAPES_RUNE_GENERIC, ArmaItemRegistry.RUNE_OF_SPATIAL_CARVING, 1)
                .setPrimaryInput(ArmaItemRegistry.RUNIC_ALLOY_INGOT.get(), 4)
                .setSecondaryInput(MalumSpiritTypes.ELDRITCH_SPIRIT, 16)
                .save(recipeOutput);

        new RunicWorkbenchRecipeBuilder(MalumSoundEvents.RUNIC_WORKBENCH_SHAPES_RUNE_GENERIC, ArmaItemRegistry.RUNE_OF_OPPOSING, 1)
                .setPrimaryInput(ArmaItemRegistry.RUNIC_ALLOY_INGOT.get(), 4)
                .setSecondaryInput(MalumSpiritTypes.SACRED_SPIRIT, 16)
                .save(recipeOutput);

        new RunicWorkbenchRecipeBuilder(MalumSoundEvents.RUNIC_WORKBENCH_SHAPES_RUNE_GENERIC, ArmaItemRegistry.RUNE_OF_SOUL_GASHING, 1)
                .setPrimaryInput(ArmaItemRegistry.RUNIC_ALLOY_INGOT.get(), 4)
                .setSecondaryInput(MalumSpiritTypes.WICKED_SPIRIT, 16)
                .save(recipeOutput);

        // Favor Transformations
        new VoidFavorRecipeBuilder(ArmaItemRegistry.RUNE_OF_OPPOSING.get(), ArmaItemRegistry.RUNE_OF_DETRIMENTAL_EMPOWERMENT.get(), 1)
                .save(recipeOutput);

        // Unlike the rune transformation above, this one starts from a Malum item instead of one
        // of this mod's own.
        new VoidFavorRecipeBuilder(MalumItems.ESOTERIC_SPOOL.get(), ArmaItemRegistry.ESOTERIC_PLUSH.get(), 1)
                .save(recipeOutput);
    }
}
