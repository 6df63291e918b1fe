/*
 * Defines a rune effect that does nothing while held (its passive method is empty) and adds one
 * italic tooltip line, so the rune is shown to the player but changes no state.
 */
package com.branefen.malumarma.common.item.runic.weaponrunes.armarunes.effects;

import com.branefen.malumarma.common.item.runic.weaponrunes.armarunes.IArmaRuneEffect;
import com.branefen.malumarma.core.systems.helpers.WeaponHelper;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class DetrimentalEmpowermentWeaponEffect implements IArmaRuneEffect {
    @Override
    public void passiveEffect(LivingEntity user, ItemStack weapon, ItemStack rune, boolean isEmpowered) {
    }

    @Override
    public void appendTooltip(ItemStack rune, ItemStack weapon, List<Component> tooltip, boolean isEmpowered) {
        // The colour is the rune spirit's primary colour darkened, where the other effects in
        // these files brighten it instead.
        tooltip.add(Component.translatable("tooltip.malumarma.detrimental_empowerment.description").withColor(WeaponHelper.getSpiritFromRune(rune).getPrimaryColor().darker().getRGB()).withStyle(ChatFormatting.ITALIC));
    }
}
