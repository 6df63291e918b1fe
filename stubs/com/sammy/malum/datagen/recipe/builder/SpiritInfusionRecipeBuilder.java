// Stand-in for Malum's SpiritInfusionRecipeBuilder: writes a spirit infusion recipe (input, extra items, spirits, output).
package com.sammy.malum.datagen.recipe.builder;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sammy.malum.core.systems.registry.SpiritHolder;
import com.sammy.malum.core.systems.spirit.type.SpiritArcanaType;

import net.minecraft.data.recipes.RecipeBuilder;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.world.level.ItemLike;

public class SpiritInfusionRecipeBuilder {
    private final JsonObject input, output;
    private final ItemLike outputItem;
    private final JsonArray extraItems = new JsonArray();
    private final JsonArray spirits = new JsonArray();

    public SpiritInfusionRecipeBuilder(ItemLike input, int inputCount, ItemLike output, int outputCount) {
        this.input = counted(input, inputCount);
        this.output = RecipeBuilder.result(output, outputCount);
        this.outputItem = output;
    }

    public SpiritInfusionRecipeBuilder addExtraItem(ItemLike item, int count) {
        extraItems.add(counted(item, count));
        return this;
    }

    public SpiritInfusionRecipeBuilder addSpirit(SpiritHolder<? extends SpiritArcanaType> spirit, int count) {
        spirits.add(spirit(spirit, count));
        return this;
    }

    public void save(RecipeOutput recipeOutput) {
        JsonObject json = new JsonObject();
        json.addProperty("type", "malum:spirit_infusion");
        json.add("input", input);
        json.add("extra_items", extraItems);
        json.add("spirits", spirits);
        json.add("output", output);
        recipeOutput.accept(RecipeBuilder.getDefaultRecipeId(outputItem).withPrefix("spirit_infusion/"), json);
    }

    static JsonObject counted(ItemLike item, int count) {
        JsonObject json = RecipeBuilder.itemIngredient(item);
        json.addProperty("count", count);
        return json;
    }

    static JsonObject spirit(SpiritHolder<? extends SpiritArcanaType> spirit, int count) {
        JsonObject json = new JsonObject();
        json.addProperty("type", spirit.get().identifier());
        json.addProperty("count", count);
        return json;
    }
}
