// Stand-in for NeoForge's SizedIngredient: an ingredient with a count, written as the ingredient's JSON plus "count".
package net.neoforged.neoforge.common.crafting;

import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.crafting.Ingredient;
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

    public Ingredient ingredient() {
        return Ingredient.of(item);
    }

    public int count() {
        return count;
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("item", BuiltInRegistries.ITEM.getKey(item.asItem()).toString());
        json.addProperty("count", count);
        return json;
    }
}
