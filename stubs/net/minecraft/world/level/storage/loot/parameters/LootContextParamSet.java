// Stand-in for Minecraft's LootContextParamSet: which kind of loot table (block, entity, chest...) a table is.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;

public record LootContextParamSet(ResourceLocation id) {
}
