// Stand-in for Lodestone's ItemModelSmithData: the provider smith types write into, and a callback for each item done.
package team.lodestar.lodestone.systems.datagen.itemsmith;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import team.lodestar.lodestone.systems.datagen.providers.LodestoneItemModelProvider;

public class ItemModelSmithData {
    public final LodestoneItemModelProvider provider;
    public final Consumer<Supplier<? extends Item>> consumer;

    public ItemModelSmithData(LodestoneItemModelProvider provider, Consumer<Supplier<? extends Item>> consumer) {
        this.provider = provider;
        this.consumer = consumer;
    }
}
