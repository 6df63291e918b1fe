/*
 * Entry point for the mod's recipes in data generation. buildRecipes passes one RecipeOutput
 * through four static helper classes in turn, and each helper saves its recipes into it.
 */
package com.branefen.malumarma.data.generation.crafting;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.neoforged.neoforge.common.conditions.IConditionBuilder;

public class ArmaRecipeProvider extends RecipeProvider implements IConditionBuilder
{
    public ArmaRecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries)
    {
        super(output, registries);
    }

    @Override
    protected void buildRecipes(RecipeOutput recipeOutput)
    {
        // All four helpers write to the same output, so recipe ids must not repeat across them, or
        // the vanilla RecipeProvider stops with a duplicate recipe error.
        ArmaSpiritInfusionAndRuneRecipes.buildRecipes(recipeOutput);
        ArmaVanillaRecipes.buildRecipes(recipeOutput);
        ArmaSpiritRepairRecipes.buildRecipes(recipeOutput);
        ArmaVoidFavorRecipes.buildRecipes(recipeOutput);
    }
}
