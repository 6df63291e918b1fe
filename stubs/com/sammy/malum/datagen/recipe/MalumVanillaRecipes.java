// Stand-in for Malum's MalumVanillaRecipes datagen: the "has item" unlock criterion for its crafting recipes.
package com.sammy.malum.datagen.recipe;

import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.world.level.ItemLike;

public class MalumVanillaRecipes {
    public static Criterion<InventoryChangeTrigger.TriggerInstance> has(ItemLike item) {
        return InventoryChangeTrigger.TriggerInstance.hasItems(item);
    }
}
