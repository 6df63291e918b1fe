// Stand-in for Malum's MalumTags: the item tags the mod adds to.
package com.sammy.malum.registry.common;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class MalumTags {
    public static class ItemTags {
        public static final TagKey<Item> SOUL_SHATTER_CAPABLE_WEAPON = tag("soul_shatter_capable_weapons");
        public static final TagKey<Item> CHARM_CURIO = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("curios", "charm"));
        public static final TagKey<Item> HIDDEN_UNTIL_BLACK_CRYSTAL = tag("hidden_until_black_crystal");

        private static TagKey<Item> tag(String path) {
            return TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("malum", path));
        }
    }
}
