package com.branefen.malumarma.common.item.runic.weaponrunes.armarunes;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/**
 * Interface for Arma rune effects.
 * Passed in as parameters are the entity and both the weapon and rune stack.
 */
public interface IArmaRuneEffect {
    /*
      Triggers the effect.
     */
    default void triggerEffect(LivingEntity entity, ItemStack weaponStack, ItemStack runeStack, boolean detrimentallyEmpowered) {

    }
    /*
      Passive part of the effect.
     */
    default void passiveEffect(LivingEntity entity, ItemStack weaponStack, ItemStack runeStack, boolean detrimentallyEmpowered) {

    }
    /*
      Removes the effect, should be run when the effect is stopped or interrupted.
     */
    default void removeEffect(LivingEntity entity, ItemStack weaponStack, ItemStack runeStack) {
    }

    /*
      Adds custom lines to the tooltip.
     */
    default void appendTooltip(ItemStack runeStack, ItemStack weaponStack, List<Component> tooltip, boolean detrimentallyEmpowered) {
    }


}
