/*
 * Generates blockstate and model files. The runic alloy block gets a generated cube model with a
 * matching item model. Each of the two plush blocks reuses a hand-made model that must already
 * exist, and gets rotated variants for each horizontal facing.
 */
package com.branefen.malumarma.data.generation;

import com.branefen.malumarma.MalumArma;
import com.branefen.malumarma.registry.ArmaBlockRegistry;

import net.minecraft.data.PackOutput;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.client.model.generators.BlockStateProvider;
import net.neoforged.neoforge.client.model.generators.ConfiguredModel;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredHolder;

public class ArmaBlockstateProvider extends BlockStateProvider
{
    public ArmaBlockstateProvider(PackOutput output, ExistingFileHelper exFileHelper)
    {
        super(output, MalumArma.MODID, exFileHelper);
    }

    @Override
    protected void registerStatesAndModels()
    {
        // Calls the private overload below, which takes the registry holder rather than the block.
        simpleBlockWithItem(ArmaBlockRegistry.BLOCK_OF_RUNIC_ALLOY);
        // getExistingFile checks through the existing-file helper that the model exists, so the
        // model JSON must be in the resources. Wrapping it in ConfiguredModel and reading .model
        // gives back the same model file. horizontalBlock uses the horizontal facing property, so
        // the block must have that property.
        horizontalBlock(ArmaBlockRegistry.ESOTERIC_PLUSH.get(), new ConfiguredModel(models().getExistingFile(MalumArma.armaPath("block/esoteric_plush"))).model);
        horizontalBlock(ArmaBlockRegistry.DROWN3D_PLUSH.get(), new ConfiguredModel(models().getExistingFile(MalumArma.armaPath("block/drown3d_plush"))).model);
    }

    /**
     * Overloads the inherited simpleBlockWithItem so it can take a DeferredHolder. It resolves the
     * block and calls the inherited (Block, ModelFile) version. cubeAll puts one texture on all
     * six faces.
     */
    private void simpleBlockWithItem(DeferredHolder<Block, Block> block)
    {
        this.simpleBlockWithItem(block.get(), this.cubeAll(block.get()));
    }
}
