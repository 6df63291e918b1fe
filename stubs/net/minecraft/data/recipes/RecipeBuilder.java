// Stand-in for Minecraft's RecipeBuilder: the common shape of recipe builders (unlock criteria, save under an id).
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import net.minecraft.advancements.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public interface RecipeBuilder {
    RecipeBuilder unlockedBy(String name, Criterion<?> criterion);

    Item getResult();

    void save(RecipeOutput output, ResourceLocation id);

    default void save(RecipeOutput output) {
        save(output, getDefaultRecipeId(getResult()));
    }

    static ResourceLocation getDefaultRecipeId(ItemLike item) {
        return BuiltInRegistries.ITEM.getKey(item.asItem());
    }

    /**
     * Minecraft's RecipeBuilder has no JSON helpers; its recipes are written out as Recipe objects
     * through codecs.
     */
    static JsonObject itemIngredient(ItemLike item) {
        JsonObject json = new JsonObject();
        json.addProperty("item", getDefaultRecipeId(item).toString());
        return json;
    }

    static JsonObject result(ItemLike item, int count) {
        JsonObject json = new JsonObject();
        json.addProperty("count", count);
        json.addProperty("id", getDefaultRecipeId(item).toString());
        return json;
    }
}
