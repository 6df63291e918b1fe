// Stand-in for Lodestone's ItemModelSmithResult: an item a smith type modelled, open to further modifiers.
package team.lodestar.lodestone.systems.datagen.itemsmith;

import java.util.function.Consumer;

import net.minecraft.world.item.Item;
import team.lodestar.lodestone.systems.datagen.providers.LodestoneItemModelProvider;

public class ItemModelSmithResult {
    private final Item item;
    private final ItemModelSmithData data;

    public ItemModelSmithResult(Item item, ItemModelSmithData data) {
        this.item = item;
        this.data = data;
    }

    public Item getItem() {
        return item;
    }

    public LodestoneItemModelProvider getProvider() {
        return data.provider;
    }

    public ItemModelSmithResult applyModifier(Consumer<ItemModelSmithResult> modifier) {
        modifier.accept(this);
        return this;
    }
}
