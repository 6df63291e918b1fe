// Stand-in for Malum's VoidFavorRecipeBuilder: writes a void favor recipe (one item in, one result out).
package com.sammy.malum.datagen.recipe.builder;

import com.google.gson.JsonObject;

import net.minecraft.data.recipes.RecipeBuilder;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.world.level.ItemLike;

public class VoidFavorRecipeBuilder {
    private final ItemLike input, output;
    private final int outputCount;

    public VoidFavorRecipeBuilder(ItemLike input, ItemLike output, int outputCount) {
        this.input = input;
        this.output = output;
        this.outputCount = outputCount;
    }

    public void save(RecipeOutput recipeOutput) {
        JsonObject json = new JsonObject();
        json.addProperty("type", "malum:void_favor");
        json.add("input", RecipeBuilder.itemIngredient(input));
        json.add("output", RecipeBuilder.result(output, outputCount));
        recipeOutput.accept(RecipeBuilder.getDefaultRecipeId(output).withPrefix("void_favor/"), json);
    }
}
