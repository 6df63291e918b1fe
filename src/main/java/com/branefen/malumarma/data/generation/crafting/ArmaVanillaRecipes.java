/*
 * Saves the two crafting table recipes that pack runic alloy ingots into a block and unpack them
 * again. Both are unlocked once the player holds an ingot.
 */
package com.branefen.malumarma.data.generation.crafting;

import com.branefen.malumarma.registry.ArmaItemRegistry;
import com.sammy.malum.datagen.recipe.MalumVanillaRecipes;

import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.neoforged.neoforge.common.conditions.IConditionBuilder;

public class ArmaVanillaRecipes implements IConditionBuilder
{
    protected static void buildRecipes(RecipeOutput recipeOutput)
    {
        // Nine ingots in a full 3x3 grid make one block.
        ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, ArmaItemRegistry.BLOCK_OF_RUNIC_ALLOY.get(), 1)
                .define('R', ArmaItemRegistry.RUNIC_ALLOY_INGOT.get())
                .pattern("RRR")
                .pattern("RRR")
                .pattern("RRR")
                .unlockedBy("has_runic_alloy", MalumVanillaRecipes.has(ArmaItemRegistry.RUNIC_ALLOY_INGOT))
                .save(recipeOutput);

        // One block gives back 9 ingots, so packing and unpacking loses nothing. The two results
        // differ, so their default recipe ids do not clash.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, ArmaItemRegistry.RUNIC_ALLOY_INGOT, 9)
                .requires(ArmaItemRegistry.BLOCK_OF_RUNIC_ALLOY, 1)
                .unlockedBy("has_runic_alloy", MalumVanillaRecipes.has(ArmaItemRegistry.RUNIC_ALLOY_INGOT))
                .save(recipeOutput);
    }
}
