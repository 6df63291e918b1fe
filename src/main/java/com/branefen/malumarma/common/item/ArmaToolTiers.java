/*
 * Defines two tool tiers as NeoForge SimpleTier constants, each with its own incorrect-for-drops
 * block tag and repaired with its matching alloy ingot.
 */
package com.branefen.malumarma.common.item;

import com.branefen.malumarma.registry.ArmaItemRegistry;
import com.branefen.malumarma.registry.ArmaTagsRegistry;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.common.SimpleTier;

public class ArmaToolTiers {

    public static final Tier RUNIC = new SimpleTier(ArmaTagsRegistry.INCORRECT_FOR_RUNIC_TOOL, 750, 7.5f, 2.5f, 14, () -> Ingredient.of(ArmaItemRegistry.RUNIC_ALLOY_INGOT));
    public static final Tier ACCURSED_ALLOY = new SimpleTier(ArmaTagsRegistry.INCORRECT_FOR_ACCURSED_TOOL, 850, 7.5f, 4.5f, 14, () -> Ingredient.of(ArmaItemRegistry.ACCURSED_ALLOY_INGOT));
}
