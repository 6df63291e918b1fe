// Stand-in for Minecraft's BlockLootSubProvider: block loot tables, checked to cover every known block.
package net.minecraft.data.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

/**
 * Block loot tables are raw JSON here, where Minecraft's sub-providers hand out LootTable
 * builders.
 */
public abstract class BlockLootSubProvider implements LootTableSubProvider {
    protected final Set<Item> explosionResistant;
    private final Map<ResourceLocation, JsonObject> map = new LinkedHashMap<>();

    /**
     * Ignores the feature flags and registry lookup; Minecraft uses the flags to leave disabled
     * blocks out.
     */
    protected BlockLootSubProvider(Set<Item> explosionResistant, FeatureFlagSet enabledFeatures, HolderLookup.Provider registries) {
        this.explosionResistant = explosionResistant;
    }

    protected abstract void generate();

    protected Iterable<Block> getKnownBlocks() {
        return BuiltInRegistries.BLOCK;
    }

    protected void dropSelf(Block block) {
        add(block, createSingleItemTable(block));
    }

    protected void add(Block block, JsonObject table) {
        map.put(lootTable(block), table);
    }

    protected JsonObject createSingleItemTable(ItemLike item) {
        Item drop = item.asItem();
        JsonObject entry = new JsonObject();
        entry.addProperty("type", "minecraft:item");
        entry.addProperty("name", BuiltInRegistries.ITEM.getKey(drop).toString());
        JsonObject pool = new JsonObject();
        pool.addProperty("bonus_rolls", 0.0);
        if (!explosionResistant.contains(drop)) {
            JsonObject condition = new JsonObject();
            condition.addProperty("condition", "minecraft:survives_explosion");
            JsonArray conditions = new JsonArray();
            conditions.add(condition);
            pool.add("conditions", conditions);
        }
        JsonArray entries = new JsonArray();
        entries.add(entry);
        pool.add("entries", entries);
        pool.addProperty("rolls", 1.0);
        JsonArray pools = new JsonArray();
        pools.add(pool);
        JsonObject table = new JsonObject();
        table.add("pools", pools);
        return table;
    }

    private static ResourceLocation lootTable(Block block) {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
        return ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "blocks/" + id.getPath());
    }

    @Override
    public void generate(BiConsumer<ResourceLocation, JsonObject> output) {
        map.clear();
        generate();
        // Demands a table for every known block, while Minecraft skips blocks that are disabled or
        // have an empty loot table.
        for (Block block : getKnownBlocks()) {
            ResourceLocation id = lootTable(block);
            JsonObject table = map.remove(id);
            if (table == null) {
                throw new IllegalStateException("Missing loottable '" + id + "' for '" + BuiltInRegistries.BLOCK.getKey(block) + "'");
            }
            output.accept(id, table);
        }
        if (!map.isEmpty()) {
            throw new IllegalStateException("Created block loot tables for non-blocks: " + map.keySet());
        }
    }
}
