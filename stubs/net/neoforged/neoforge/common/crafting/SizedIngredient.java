// Stand-in for NeoForge's SizedIngredient: an item ingredient with a count, written as the ingredient's JSON plus "count".
package net.neoforged.neoforge.common.crafting;

import com.google.gson.JsonObject;

import net.minecraft.data.recipes.RecipeBuilder;
import net.minecraft.world.level.ItemLike;

public final class SizedIngredient {
    private final ItemLike item;
    private final int count;

    private SizedIngredient(ItemLike item, int count) {
        if (count <= 0) {
            throw new IllegalArgumentException("Size must be positive");
        }
        this.item = item;
        this.count = count;
    }

    public static SizedIngredient of(ItemLike item, int count) {
        return new SizedIngredient(item, count);
    }

    public JsonObject toJson() {
        JsonObject json = RecipeBuilder.itemIngredient(item);
        json.addProperty("count", count);
        return json;
    }
}
