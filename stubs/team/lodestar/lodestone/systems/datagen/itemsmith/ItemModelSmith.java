// Stand-in for Lodestone's ItemModelSmith: a reusable way of writing an item's model.
package team.lodestar.lodestone.systems.datagen.itemsmith;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import team.lodestar.lodestone.systems.datagen.providers.LodestoneItemModelProvider;

public class ItemModelSmith {
    public interface ItemModelSupplier {
        void act(Item item, LodestoneItemModelProvider provider);
    }

    private final ItemModelSupplier supplier;

    public ItemModelSmith(ItemModelSupplier supplier) {
        this.supplier = supplier;
    }

    public ItemModelSmithResult act(ItemModelSmithData data, Supplier<? extends Item> item) {
        supplier.act(item.get(), data.provider);
        data.consumer.accept(item);
        return new ItemModelSmithResult(item.get(), data);
    }
}
