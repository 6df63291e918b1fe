/*
 * Saves two void favor recipes, each with a count of 1. One pairs the rune of opposing with the
 * rune of detrimental empowerment, and the other pairs the esoteric spool with the esoteric plush.
 */
package com.branefen.malumarma.data.generation.crafting;

import com.branefen.malumarma.registry.ArmaItemRegistry;
import com.sammy.malum.datagen.recipe.builder.VoidFavorRecipeBuilder;
import com.sammy.malum.registry.common.item.MalumItems;

import net.minecraft.data.recipes.RecipeOutput;
import net.neoforged.neoforge.common.conditions.IConditionBuilder;

public class ArmaVoidFavorRecipes implements IConditionBuilder
{
    protected static void buildRecipes(RecipeOutput recipeOutput)
    {
        new VoidFavorRecipeBuilder(ArmaItemRegistry.RUNE_OF_OPPOSING.get(), ArmaItemRegistry.RUNE_OF_DETRIMENTAL_EMPOWERMENT.get(), 1)
                .save(recipeOutput);

        new VoidFavorRecipeBuilder(MalumItems.ESOTERIC_SPOOL.get(), ArmaItemRegistry.ESOTERIC_PLUSH.get(), 1)
                .save(recipeOutput);
    }
}
