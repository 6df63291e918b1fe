/*
 * Writes the block loot tables for this mod's blocks during data generation. generate() gives each
 * of the three blocks a table that drops the block itself. getKnownBlocks() gives the base class
 * every block in the mod's block registry, and the base class checks that each of them has a
 * table.
 */
package com.branefen.malumarma.data.generation;

import com.branefen.malumarma.registry.ArmaBlockRegistry;

import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.block.Block;

public class ArmaBlockLootTableProvider extends BlockLootSubProvider
{
    protected ArmaBlockLootTableProvider(HolderLookup.Provider pRegistries)
    {
        // The empty set means no items are marked as explosion-resistant, and passing all feature
        // flags keeps blocks from being filtered out by flag.
        super(Set.of(), FeatureFlags.REGISTRY.allFlags(), pRegistries);
    }

    @Override
    protected void generate()
    {
        // Every block in the registry needs a dropSelf or other table here, or the base class
        // fails the run with a missing loot table error.
        dropSelf(ArmaBlockRegistry.BLOCK_OF_RUNIC_ALLOY.get());
        dropSelf(ArmaBlockRegistry.ESOTERIC_PLUSH.get());
        dropSelf(ArmaBlockRegistry.DROWN3D_PLUSH.get());
    }

    @Override
    protected Iterable<Block> getKnownBlocks()
    {
        // The method reference is bound to a single stream, so the returned Iterable can only be
        // iterated once.
        return ArmaBlockRegistry.BLOCKS.getEntries().stream().map(Holder::value)::iterator;
    }
}
