// Stand-in for Minecraft's RecipeProvider: runs buildRecipes and writes each recipe to data/<ns>/recipe/<path>.json.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider implements DataProvider {
    protected final PackOutput.PathProvider recipePathProvider;

    public RecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        this.recipePathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "recipe");
    }

    protected abstract void buildRecipes(RecipeOutput output);

    public static Criterion<InventoryChangeTrigger.TriggerInstance> has(ItemLike item) {
        return InventoryChangeTrigger.TriggerInstance.hasItems(item);
    }

    /**
     * Writes recipe files only; Minecraft's provider also writes each recipe's unlock advancement
     * and a root advancement.
     */
    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        Map<Path, JsonObject> files = new LinkedHashMap<>();
        buildRecipes((id, recipe) -> {
            if (files.putIfAbsent(recipePathProvider.json(id), recipe) != null) {
                throw new IllegalStateException("Duplicate recipe " + id);
            }
        });
        return DataProvider.saveAll(output, files);
    }

    @Override
    public String getName() {
        return "Recipes";
    }
}
