/*
 * Saves the spirit infusion recipes for the runic alloy ingot and the five runic alloy weapons,
 * and the runic workbench recipes for four runes. Each builder is set up by a chain of calls that
 * adds extra items and spirit amounts, and save writes it to the shared output.
 */
package com.branefen.malumarma.data.generation.crafting;

import com.branefen.malumarma.registry.ArmaItemRegistry;
import com.sammy.malum.datagen.recipe.builder.RunicWorkbenchRecipeBuilder;
import com.sammy.malum.datagen.recipe.builder.SpiritInfusionRecipeBuilder;
import com.sammy.malum.registry.common.MalumSoundEvents;
import com.sammy.malum.registry.common.item.MalumItems;
import com.sammy.malum.registry.common.magic.MalumSpiritTypes;

import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.common.conditions.IConditionBuilder;

public class ArmaSpiritInfusionAndRuneRecipes implements IConditionBuilder
{
    protected static void buildRecipes(RecipeOutput recipeOutput)
    {
        // Pairs 1 iron ingot with 2 runic alloy ingots. It also needs 2 hallowed gold ingots and 7
        // spirits in total (3 aqueous, 2 arcane, 2 earthen). Every weapon recipe below uses the
        // ingot made here.
        new SpiritInfusionRecipeBuilder(Items.IRON_INGOT, 1, ArmaItemRegistry.RUNIC_ALLOY_INGOT.get(), 2)
                .addExtraItem(MalumItems.HALLOWED_GOLD_INGOT.get(), 2)
                .addSpirit(MalumSpiritTypes.AQUEOUS_SPIRIT, 3)
                .addSpirit(MalumSpiritTypes.ARCANE_SPIRIT, 2)
                .addSpirit(MalumSpiritTypes.EARTHEN_SPIRIT, 2)
                .save(recipeOutput);

        // The sword and the hatchet both use 3 alloy ingots and 8 spirits (4 aqueous, 2 arcane, 2
        // wicked). They differ only in the base tool.
        new SpiritInfusionRecipeBuilder(MalumItems.SOUL_STAINED_STEEL_SWORD.get(), 1, ArmaItemRegistry.RUNIC_ALLOY_SWORD.get(), 1)
                .addExtraItem(ArmaItemRegistry.RUNIC_ALLOY_INGOT.get(), 3)
                .addSpirit(MalumSpiritTypes.AQUEOUS_SPIRIT, 4)
                .addSpirit(MalumSpiritTypes.ARCANE_SPIRIT, 2)
                .addSpirit(MalumSpiritTypes.WICKED_SPIRIT, 2)
                .save(recipeOutput);

        new SpiritInfusionRecipeBuilder(MalumItems.SOUL_STAINED_STEEL_AXE.get(), 1, ArmaItemRegistry.RUNIC_ALLOY_HATCHET.get(), 1)
                .addExtraItem(ArmaItemRegistry.RUNIC_ALLOY_INGOT.get(), 3)
                .addSpirit(MalumSpiritTypes.AQUEOUS_SPIRIT, 4)
                .addSpirit(MalumSpiritTypes.ARCANE_SPIRIT, 2)
                .addSpirit(MalumSpiritTypes.WICKED_SPIRIT, 2)
                .save(recipeOutput);

        // Starts from the same steel sword as the runic sword recipe. This one needs 5 ingots and
        // 12 spirits (6 aqueous, 4 arcane, 2 wicked) instead of 3 and 8.
        new SpiritInfusionRecipeBuilder(MalumItems.SOUL_STAINED_STEEL_SWORD.get(), 1, ArmaItemRegistry.RUNIC_ALLOY_GREATSWORD.get(), 1)
                .addExtraItem(ArmaItemRegistry.RUNIC_ALLOY_INGOT.get(), 5)
                .addSpirit(MalumSpiritTypes.AQUEOUS_SPIRIT, 6)
                .addSpirit(MalumSpiritTypes.ARCANE_SPIRIT, 4)
                .addSpirit(MalumSpiritTypes.WICKED_SPIRIT, 2)
                .save(recipeOutput);

        // Same totals as the greatsword, 5 ingots and 12 spirits, but the arcane and wicked
        // amounts are swapped (2 arcane, 4 wicked).
        new SpiritInfusionRecipeBuilder(MalumItems.SOUL_STAINED_STEEL_AXE.get(), 1, ArmaItemRegistry.RUNIC_ALLOY_GREATAXE.get(), 1)
                .addExtraItem(ArmaItemRegistry.RUNIC_ALLOY_INGOT.get(), 5)
                .addSpirit(MalumSpiritTypes.AQUEOUS_SPIRIT, 6)
                .addSpirit(MalumSpiritTypes.ARCANE_SPIRIT, 2)
                .addSpirit(MalumSpiritTypes.WICKED_SPIRIT, 4)
                .save(recipeOutput);

        // Also 12 spirits, but weighted toward aqueous (8 aqueous, 2 arcane, 2 wicked), with the
        // steel shovel as its base.
        new SpiritInfusionRecipeBuilder(MalumItems.SOUL_STAINED_STEEL_SHOVEL.get(), 1, ArmaItemRegistry.RUNIC_ALLOY_GLAIVE.get(), 1)
                .addExtraItem(ArmaItemRegistry.RUNIC_ALLOY_INGOT.get(), 5)
                .addSpirit(MalumSpiritTypes.AQUEOUS_SPIRIT, 8)
                .addSpirit(MalumSpiritTypes.ARCANE_SPIRIT, 2)
                .addSpirit(MalumSpiritTypes.WICKED_SPIRIT, 2)
                .save(recipeOutput);

        // All four rune recipes use the same generic workbench sound and 4 alloy ingots. Only the
        // 16 spirits of one type change, and the type decides which rune is made.
        new RunicWorkbenchRecipeBuilder(MalumSoundEvents.RUNIC_WORKBENCH_SHAPES_RUNE_GENERIC, ArmaItemRegistry.RUNE_OF_MANA_REDIRECTION, 1)
                .setPrimaryInput(ArmaItemRegistry.RUNIC_ALLOY_INGOT.get(), 4)
                .setSecondaryInput(MalumSpiritTypes.ARCANE_SPIRIT, 16)
                .save(recipeOutput);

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
    }
}
