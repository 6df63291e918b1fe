// Stand-in for Minecraft's LootTableSubProvider: produces loot tables as id and JSON (without the "type").
package net.minecraft.data.loot;

import com.google.gson.JsonObject;

import java.util.function.BiConsumer;

import net.minecraft.resources.ResourceLocation;

public interface LootTableSubProvider {
    void generate(BiConsumer<ResourceLocation, JsonObject> output);
}
