// Stand-in for Lodestone's LodestoneItemProperties: Item.Properties whose chains stay Lodestone's and whose
// attribute modifiers can be merged.
package team.lodestar.lodestone.systems.item;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class LodestoneItemProperties extends Item.Properties {
    private ItemAttributeModifiers attributeModifiers = ItemAttributeModifiers.EMPTY;

    @Override
    public LodestoneItemProperties stacksTo(int maxStackSize) {
        super.stacksTo(maxStackSize);
        return this;
    }

    @Override
    public <T> LodestoneItemProperties component(DataComponentType<T> type, T value) {
        super.component(type, value);
        return this;
    }

    @Override
    public LodestoneItemProperties attributes(ItemAttributeModifiers modifiers) {
        attributeModifiers = modifiers;
        super.attributes(modifiers);
        return this;
    }

    public ItemAttributeModifiers getAttributeModifiers() {
        return attributeModifiers;
    }

    // Adds the given modifiers to those already set; one with the same id on the same attribute replaces the old one.
    public LodestoneItemProperties mergeAttributes(ItemAttributeModifiers modifiers) {
        return attributes(merge(attributeModifiers, modifiers));
    }

    public static ItemAttributeModifiers merge(ItemAttributeModifiers base, ItemAttributeModifiers added) {
        for (ItemAttributeModifiers.Entry entry : added.modifiers()) {
            base = base.withModifierAdded(entry.attribute(), entry.modifier(), entry.slot());
        }
        return base;
    }
}
