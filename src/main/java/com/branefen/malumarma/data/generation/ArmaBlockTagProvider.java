/*
 * Block tag provider for the mod's namespace, passed to the NeoForge BlockTagsProvider so it runs
 * in the data generation pipeline.
 */
package com.branefen.malumarma.data.generation;

import com.branefen.malumarma.MalumArma;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.BlockTagsProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class ArmaBlockTagProvider extends BlockTagsProvider
{
    public ArmaBlockTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper)
    {
        super(output, lookupProvider, MalumArma.MODID, existingFileHelper);
    }

    /**
     * Has no body, so this provider adds no block tags. Add tag builders here for new tags.
     */
    @Override
    protected void addTags(HolderLookup.Provider pProvider)
    {

    }
}
