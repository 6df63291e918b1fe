// Stand-in for Malum's SpiritRepairRecipeBuilder: writes a spirit repair recipe (repair material, spirits, valid items).
package com.sammy.malum.datagen.recipe.builder;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sammy.malum.core.systems.registry.SpiritHolder;
import com.sammy.malum.core.systems.spirit.type.SpiritArcanaType;

import net.minecraft.advancements.Criterion;
import net.minecraft.data.recipes.RecipeBuilder;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.common.crafting.SizedIngredient;

public class SpiritRepairRecipeBuilder {
    private final SizedIngredient repairMaterial;
    private final float durabilityPercentage;
    private final JsonArray spirits = new JsonArray();
    private final JsonArray validItems = new JsonArray();

    public SpiritRepairRecipeBuilder(SizedIngredient repairMaterial, float durabilityPercentage) {
        this.repairMaterial = repairMaterial;
        this.durabilityPercentage = durabilityPercentage;
    }

    public SpiritRepairRecipeBuilder addSpirit(SpiritHolder<? extends SpiritArcanaType> spirit, int count) {
        spirits.add(SpiritInfusionRecipeBuilder.spirit(spirit, count));
        return this;
    }

    public SpiritRepairRecipeBuilder withValidItem(ItemLike item) {
        validItems.add(RecipeBuilder.getDefaultRecipeId(item).toString());
        return this;
    }

    // No unlock advancement is written here, so the criterion is not kept.
    public SpiritRepairRecipeBuilder unlockedBy(String name, Criterion<?> criterion) {
        return this;
    }

    public void save(RecipeOutput recipeOutput, ResourceLocation id) {
        if (validItems.isEmpty()) {
            throw new IllegalStateException("Spirit repair recipe " + id + " repairs nothing");
        }
        JsonObject json = new JsonObject();
        json.addProperty("type", "malum:spirit_repair");
        json.addProperty("durability_percentage", durabilityPercentage);
        json.add("repair_material", repairMaterial.toJson());
        json.add("spirits", spirits);
        json.add("valid_items", validItems);
        recipeOutput.accept(id, json);
    }
}
