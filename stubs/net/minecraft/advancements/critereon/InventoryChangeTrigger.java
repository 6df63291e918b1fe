// Stand-in for Minecraft's InventoryChangeTrigger: fires when the player holds all of some items.
package net.minecraft.advancements.critereon;

import java.util.List;

import net.minecraft.advancements.Criterion;
import net.minecraft.world.level.ItemLike;

public class InventoryChangeTrigger {
    public static final String ID = "minecraft:inventory_changed";

    // Items are resolved when read, so deferred items may be named before they are registered.
    public record TriggerInstance(List<ItemLike> items) {
        public static Criterion<TriggerInstance> hasItems(ItemLike... items) {
            return new Criterion<>(ID, new TriggerInstance(List.of(items)));
        }
    }
}
