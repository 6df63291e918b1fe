/*
 * Only overrides tooltip output, adding one italic line in the rune spirit's brightened primary
 * colour.
 */
package com.branefen.malumarma.common.item.runic.weaponrunes.armarunes.effects;

import com.branefen.malumarma.common.item.runic.weaponrunes.armarunes.IArmaRuneEffect;
import com.branefen.malumarma.core.systems.helpers.WeaponHelper;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class OpposingWeaponEffect implements IArmaRuneEffect {

    @Override
    public void appendTooltip(ItemStack rune, ItemStack weapon, List<Component> tooltip, boolean isEmpowered) {
        // The empowered flag swaps in the detrimental description key in place of the plain one;
        // the styling is the same for both.
        if(isEmpowered) {
            tooltip.add(Component.translatable("tooltip.malumarma.opposing.detrimental_description").withColor(WeaponHelper.getSpiritFromRune(rune).getPrimaryColor().brighter().getRGB()).withStyle(ChatFormatting.ITALIC));
        } else {
            tooltip.add(Component.translatable("tooltip.malumarma.opposing.description").withColor(WeaponHelper.getSpiritFromRune(rune).getPrimaryColor().brighter().getRGB()).withStyle(ChatFormatting.ITALIC));
        }
    }

}
