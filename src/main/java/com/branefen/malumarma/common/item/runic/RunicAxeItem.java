package com.branefen.malumarma.common.item.runic;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.common.ItemAbility;

import team.lodestar.lodestone.systems.item.LodestoneItemProperties;

/**
 * A runic weapon that can also do everything an axe does, on top of the sword actions.
 */
public class RunicAxeItem extends RunicWeaponItem {
    public RunicAxeItem(Tier tier, float attackDamage, float attackSpeed, float magicDamage, LodestoneItemProperties properties) {
        super(tier, attackDamage, attackSpeed, magicDamage, properties);
    }

    @Override
    public boolean canPerformAction(ItemStack stack, ItemAbility itemAbility) {
        return ItemAbilities.DEFAULT_AXE_ACTIONS.contains(itemAbility) || super.canPerformAction(stack, itemAbility);
    }
}
