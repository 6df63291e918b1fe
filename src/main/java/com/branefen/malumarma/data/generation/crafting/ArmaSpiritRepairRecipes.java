/*
 * Saves one spirit repair recipe that covers all five runic alloy weapons at once. It is unlocked
 * by an inventory criterion on the repair pylon.
 */
package com.branefen.malumarma.data.generation.crafting;

import com.branefen.malumarma.MalumArma;
import com.branefen.malumarma.registry.ArmaItemRegistry;
import com.sammy.malum.datagen.recipe.MalumRecipes;
import com.sammy.malum.datagen.recipe.builder.SpiritRepairRecipeBuilder;
import com.sammy.malum.registry.common.item.MalumItems;
import com.sammy.malum.registry.common.magic.MalumSpiritTypes;

import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.data.recipes.RecipeOutput;
import net.neoforged.neoforge.common.conditions.IConditionBuilder;
import net.neoforged.neoforge.common.crafting.SizedIngredient;

public class ArmaSpiritRepairRecipes implements IConditionBuilder
{
    protected static void buildRecipes(RecipeOutput recipeOutput)
    {
        // The criterion is built once and passed to unlockedBy below under the name has_pylon.
        Criterion<InventoryChangeTrigger.TriggerInstance> has = MalumRecipes.has(MalumItems.REPAIR_PYLON.get());
        // The repair takes 2 runic alloy ingots and 24 spirits (12 aqueous, 6 arcane, 6 wicked).
        // 0.75F is passed to the builder as its float parameter.
        new SpiritRepairRecipeBuilder(SizedIngredient.of(ArmaItemRegistry.RUNIC_ALLOY_INGOT, 2), 0.75F)
                .addSpirit(MalumSpiritTypes.AQUEOUS_SPIRIT, 12)
                .addSpirit(MalumSpiritTypes.ARCANE_SPIRIT, 6)
                .addSpirit(MalumSpiritTypes.WICKED_SPIRIT, 6)
                .withValidItem(ArmaItemRegistry.RUNIC_ALLOY_SWORD.get())
                .withValidItem(ArmaItemRegistry.RUNIC_ALLOY_GREATSWORD.get())
                .withValidItem(ArmaItemRegistry.RUNIC_ALLOY_HATCHET.get())
                .withValidItem(ArmaItemRegistry.RUNIC_ALLOY_GREATAXE.get())
                .withValidItem(ArmaItemRegistry.RUNIC_ALLOY_GLAIVE.get())
                .unlockedBy("has_pylon", has)
                .save(recipeOutput, MalumArma.armaPath("runic_restoration"));
    }
}
