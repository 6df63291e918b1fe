// Stand-in for Malum's MalumRecipes datagen: the "has item" unlock criterion its recipes use.
package com.sammy.malum.datagen.recipe;

import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.world.level.ItemLike;

public class MalumRecipes {
    public static Criterion<InventoryChangeTrigger.TriggerInstance> has(ItemLike item) {
        return InventoryChangeTrigger.TriggerInstance.hasItems(item);
    }
}
