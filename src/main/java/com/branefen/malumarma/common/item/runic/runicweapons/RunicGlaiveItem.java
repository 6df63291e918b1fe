package com.branefen.malumarma.common.item.runic.runicweapons;

import com.branefen.malumarma.common.item.runic.RunicWeaponItem;

import net.minecraft.world.item.Tier;

import team.lodestar.lodestone.systems.item.LodestoneItemProperties;

/**
 * A runic weapon with the sword actions and the overlay particles of RunicWeaponItem, drawn at the
 * centre of the icon.
 */
public class RunicGlaiveItem extends RunicWeaponItem {
    public RunicGlaiveItem(Tier tier, float attackDamage, float attackSpeed, float magicDamage, LodestoneItemProperties properties) {
        super(tier, attackDamage, attackSpeed, magicDamage, properties);
    }
}
