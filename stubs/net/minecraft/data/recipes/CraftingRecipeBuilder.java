// Stand-in for Minecraft's crafting recipe builders: what the shaped and shapeless builders share (result, category, unlock criteria).
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.advancements.Criterion;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

abstract class CraftingRecipeBuilder implements RecipeBuilder {
    private final String type;
    private final RecipeCategory category;
    private final Item result;
    private final int count;
    private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();

    CraftingRecipeBuilder(String type, RecipeCategory category, ItemLike result, int count) {
        this.type = type;
        this.category = category;
        this.result = result.asItem();
        this.count = count;
    }

    // Checks the ingredients and adds them to the recipe JSON.
    abstract void addIngredients(JsonObject json, ResourceLocation id);

    @Override
    public RecipeBuilder unlockedBy(String name, Criterion<?> criterion) {
        criteria.put(name, criterion);
        return this;
    }

    @Override
    public Item getResult() {
        return result;
    }

    /**
     * Only checks that criteria exist; Minecraft also saves them as an unlock advancement next to
     * the recipe.
     */
    @Override
    public void save(RecipeOutput output, ResourceLocation id) {
        if (criteria.isEmpty()) {
            throw new IllegalStateException("No way of obtaining recipe " + id);
        }
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.addProperty("category", category.craftingBookCategory);
        addIngredients(json, id);
        json.add("result", RecipeBuilder.result(result, count));
        output.accept(id, json);
    }
}
