/*
 * Defines item and block tag keys in the armaPath namespace. The keys are only identifiers; which
 * items or blocks belong to each one comes from data pack tag files.
 */
package com.branefen.malumarma.registry;

import com.branefen.malumarma.MalumArma;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class ArmaTagsRegistry {

    public static final TagKey<Item> SOCKETABLE_RUNES = itemTag("socketable_runes");

    public static final TagKey<Item> ARMA_RUNE = itemTag("arma_rune");

    public static final TagKey<Item> RUNIC_TOOL = itemTag("runic_tool");

    public static final TagKey<Item> ACCURSED_TOOL = itemTag("accursed_tool");

    public static final TagKey<Block> NEEDS_RUNIC_TOOL = blockTag("needs_runic_tool");

    public static final TagKey<Block> INCORRECT_FOR_RUNIC_TOOL = blockTag("incorrect_for_runic_tool");

    public static final TagKey<Block> NEEDS_ACCURSED_TOOL = blockTag("needs_accursed_tool");

    public static final TagKey<Block> INCORRECT_FOR_ACCURSED_TOOL = blockTag("incorrect_for_accursed_tool");

    /**
     * Public and built through BlockTags.create, whereas itemTag is private and goes through
     * TagKey.create with the item registry. Both produce keys in the armaPath namespace.
     */
    public static TagKey<Block> blockTag(String path) {
        return BlockTags.create(MalumArma.armaPath(path));
    }

    private static TagKey<Item> itemTag(String id) {
        return TagKey.create(Registries.ITEM, MalumArma.armaPath(id));
    }
}
