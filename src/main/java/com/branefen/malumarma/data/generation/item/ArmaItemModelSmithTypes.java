/*
 * Holds extra model steps that run on the result of a smith type, after the base item model is
 * built. LAST_RITES makes an item swap to a second model when a property named unlatched is on.
 */
package com.branefen.malumarma.data.generation.item;

import com.branefen.malumarma.MalumArma;

import java.util.function.Consumer;

import net.minecraft.core.registries.BuiltInRegistries;

import team.lodestar.lodestone.systems.datagen.itemsmith.ItemModelSmithResult;
import team.lodestar.lodestone.systems.datagen.providers.LodestoneItemModelProvider;

public class ArmaItemModelSmithTypes {
    /**
     * With name "last_rites_huge", texture becomes "last_rites_huge_unlatched", which names both
     * the new model and its layer0 texture.
     */
    public static final Consumer<ItemModelSmithResult> LAST_RITES = result -> {
        LodestoneItemModelProvider provider = result.getProvider();
        String name = "last_rites_huge";
        String texture = name + "_unlatched";
        // The item's registry path picks the existing builder. When the unlatched predicate
        // reaches 1, the override switches to a model whose parent is item/last_rites_huge.
        provider.getBuilder(BuiltInRegistries.ITEM.getKey(result.getItem()).getPath())
                .override().predicate(MalumArma.armaPath("unlatched"), 1f)
                .model(provider.withExistingParent(texture, MalumArma.armaPath("item/" + name)).texture("layer0", provider.getItemTexture(texture)))
                .end();
    };
}
