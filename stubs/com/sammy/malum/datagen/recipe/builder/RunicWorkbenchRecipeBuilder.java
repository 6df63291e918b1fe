// Stand-in for Malum's RunicWorkbenchRecipeBuilder: writes a runic workbench recipe (item and spirit input, sound).
package com.sammy.malum.datagen.recipe.builder;

import com.google.gson.JsonObject;
import com.sammy.malum.core.systems.registry.SpiritHolder;
import com.sammy.malum.core.systems.spirit.type.SpiritArcanaType;

import net.minecraft.data.recipes.RecipeBuilder;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.registries.DeferredHolder;

public class RunicWorkbenchRecipeBuilder {
    private final DeferredHolder<SoundEvent, SoundEvent> sound;
    private final ItemLike output;
    private final int outputCount;
    private JsonObject primaryInput, secondaryInput;

    public RunicWorkbenchRecipeBuilder(DeferredHolder<SoundEvent, SoundEvent> sound, ItemLike output, int outputCount) {
        this.sound = sound;
        this.output = output;
        this.outputCount = outputCount;
    }

    public RunicWorkbenchRecipeBuilder setPrimaryInput(ItemLike item, int count) {
        primaryInput = SpiritInfusionRecipeBuilder.counted(item, count);
        return this;
    }

    public RunicWorkbenchRecipeBuilder setSecondaryInput(SpiritHolder<? extends SpiritArcanaType> spirit, int count) {
        secondaryInput = SpiritInfusionRecipeBuilder.spirit(spirit, count);
        return this;
    }

    public void save(RecipeOutput recipeOutput) {
        JsonObject json = new JsonObject();
        json.addProperty("type", "malum:runeworking");
        json.add("primary_input", primaryInput);
        json.add("secondary_input", secondaryInput);
        json.add("output", RecipeBuilder.result(output, outputCount));
        json.addProperty("sound", sound.getId().toString());
        recipeOutput.accept(RecipeBuilder.getDefaultRecipeId(output).withPrefix("runeworking/"), json);
    }
}
