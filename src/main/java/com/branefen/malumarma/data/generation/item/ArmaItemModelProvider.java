/*
 * Generates item model files for the mod's items and block items when data generation runs.
 * registerModels first collects every registered item entry except block items into a set, and
 * wraps this provider in an ItemModelSmithData whose callback is that set's remove method. It then
 * writes models by hand: flat models for ingots, runes and the sigil, and handheld models for the
 * small tools. Malum's large handheld smith type covers the large weapons. The two plush blocks
 * get item models derived from their block models.
 */
package com.branefen.malumarma.data.generation.item;

import com.branefen.malumarma.MalumArma;
import com.branefen.malumarma.registry.ArmaBlockRegistry;
import com.branefen.malumarma.registry.ArmaItemRegistry;
import com.sammy.malum.datagen.item.MalumItemModelSmithTypes;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.data.PackOutput;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import team.lodestar.lodestone.systems.datagen.itemsmith.ItemModelSmithData;
import team.lodestar.lodestone.systems.datagen.providers.LodestoneItemModelProvider;

public class ArmaItemModelProvider extends LodestoneItemModelProvider {
    public ArmaItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, MalumArma.MODID, existingFileHelper);
    }

    @Override
    protected void registerModels() {
        // Starts from every entry registered in ArmaItemRegistry, so each item added there is in
        // this set without being listed again here.
        Set<Supplier<? extends Item>> items = new HashSet<>(ArmaItemRegistry.ITEMS.getEntries());
        // Block items are dropped because their models come from simpleBlockItem, not from the
        // smith types.
        items.removeIf(i -> i.get() instanceof BlockItem);
        // The set's remove method is handed to the smith data as a callback, so the smith types
        // work with the same set built above.
        ItemModelSmithData data = new ItemModelSmithData(this, items::remove);

        basicItem(ArmaItemRegistry.SIGIL_OF_GRATITUDE.get());

        basicItem(ArmaItemRegistry.RUNIC_ALLOY_INGOT.get());
        handheldItem(ArmaItemRegistry.RUNIC_ALLOY_SWORD.get());
        handheldItem(ArmaItemRegistry.RUNIC_ALLOY_HATCHET.get());

        // The three large weapons use Malum's large handheld smith type instead of handheldItem,
        // which gives them that type's model layout.
        MalumItemModelSmithTypes.LARGE_HANDHELD_ITEM.act(data, ArmaItemRegistry.RUNIC_ALLOY_GREATSWORD);
        MalumItemModelSmithTypes.LARGE_HANDHELD_ITEM.act(data, ArmaItemRegistry.RUNIC_ALLOY_GREATAXE);
        MalumItemModelSmithTypes.LARGE_HANDHELD_ITEM.act(data, ArmaItemRegistry.RUNIC_ALLOY_GLAIVE);

        basicItem(ArmaItemRegistry.RUNE_OF_MANA_REDIRECTION.get());
        basicItem(ArmaItemRegistry.RUNE_OF_SPATIAL_CARVING.get());
        basicItem(ArmaItemRegistry.RUNE_OF_OPPOSING.get());
        basicItem(ArmaItemRegistry.RUNE_OF_SOUL_GASHING.get());
        basicItem(ArmaItemRegistry.RUNE_OF_DETRIMENTAL_EMPOWERMENT.get());

        // The Last Rites model is first built like the other large weapons, then LAST_RITES adds
        // an override to that same model builder, so this call must stay after act.
        MalumItemModelSmithTypes.LARGE_HANDHELD_ITEM.act(data, ArmaItemRegistry.LAST_RITES).applyModifier(ArmaItemModelSmithTypes.LAST_RITES);

        // The plush models are taken from ArmaBlockRegistry blocks rather than item holders
        // because simpleBlockItem builds a model from the block.
        simpleBlockItem(ArmaBlockRegistry.ESOTERIC_PLUSH.get());
        simpleBlockItem(ArmaBlockRegistry.DROWN3D_PLUSH.get());
    }
}
