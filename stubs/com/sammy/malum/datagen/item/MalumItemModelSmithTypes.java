// Stand-in for Malum's MalumItemModelSmithTypes: a large handheld item has a flat model and a <name>_huge model
// drawn in hand.
package com.sammy.malum.datagen.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.neoforge.client.model.generators.ModelFile;

import team.lodestar.lodestone.systems.datagen.itemsmith.ItemModelSmith;

public class MalumItemModelSmithTypes {
    public static final ItemModelSmith LARGE_HANDHELD_ITEM = new ItemModelSmith((item, provider) -> {
        String name = BuiltInRegistries.ITEM.getKey(item).getPath();
        ModelFile handheld = new ModelFile.UncheckedModelFile("item/handheld");
        provider.getBuilder(name + "_huge").parent(handheld).texture("layer0", provider.getItemTexture(name + "_huge"));
        provider.getBuilder(name).parent(handheld).texture("layer0", provider.getItemTexture(name));
    });
}
