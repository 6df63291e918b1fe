// Stand-in for NeoForge's ItemModelProvider: item models (flat, handheld, or parented on the block model).
package net.neoforged.neoforge.client.model.generators;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/**
 * This stub inherits the name "Models: ", while NeoForge's says "Item Models: ".
 */
public abstract class ItemModelProvider extends ModelProvider<ItemModelBuilder> {
    public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        super(output, modid, ITEM_FOLDER, ItemModelBuilder::new, existingFileHelper);
    }

    public ItemModelBuilder basicItem(Item item) {
        return flatItem(BuiltInRegistries.ITEM.getKey(item), "item/generated");
    }

    public ItemModelBuilder handheldItem(Item item) {
        return flatItem(BuiltInRegistries.ITEM.getKey(item), "item/handheld");
    }

    private ItemModelBuilder flatItem(ResourceLocation item, String parent) {
        return getBuilder(item.toString())
                .parent(new ModelFile.UncheckedModelFile(parent))
                .texture("layer0", item.withPrefix("item/"));
    }

    public ItemModelBuilder simpleBlockItem(Block block) {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
        return withExistingParent(id.toString(), id.withPrefix("block/"));
    }
}
