package com.branefen.malumarma.data.generation;

import com.branefen.malumarma.MalumArma;
import com.branefen.malumarma.data.generation.crafting.ArmaRecipeProvider;
import com.branefen.malumarma.data.generation.item.ArmaItemModelProvider;
import com.branefen.malumarma.data.generation.item.ArmaItemTagProvider;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;

/**
 * Adds every data provider of this mod when data generation runs. It sits in this package because
 * ArmaBlockLootTableProvider's constructor is protected. The recipes come from the crafting
 * package's ArmaRecipeProvider, which also writes the spirit repair recipe.
 */
@EventBusSubscriber(modid = MalumArma.MODID, bus = EventBusSubscriber.Bus.MOD)
public class ArmaDataGenerators {

    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();

        generator.addProvider(event.includeClient(), new ArmaBlockstateProvider(output, existingFileHelper));
        generator.addProvider(event.includeClient(), new ArmaItemModelProvider(output, existingFileHelper));
        generator.addProvider(event.includeClient(), new ArmaSoundEventsProvider(output, existingFileHelper));

        // The item tags can copy block tags, so they are given the block tag provider's contents.
        ArmaBlockTagProvider blockTags = generator.addProvider(event.includeServer(), new ArmaBlockTagProvider(output, lookupProvider, existingFileHelper));
        generator.addProvider(event.includeServer(), new ArmaItemTagProvider(output, lookupProvider, blockTags.contentsGetter(), existingFileHelper));
        generator.addProvider(event.includeServer(), new LootTableProvider(output, Set.of(),
                List.of(new LootTableProvider.SubProviderEntry(ArmaBlockLootTableProvider::new, LootContextParamSets.BLOCK)), lookupProvider));
        generator.addProvider(event.includeServer(), new ArmaRecipeProvider(output, lookupProvider));
    }
}
