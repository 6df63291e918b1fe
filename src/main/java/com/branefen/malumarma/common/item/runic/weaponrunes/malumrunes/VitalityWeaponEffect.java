/*
 * Heals the attacker by one health point per rune in the stack when WeaponHelper.isCrit judges the
 * hit a critical, or when another rune triggers it.
 */
package com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes;

import com.branefen.malumarma.common.item.runic.RunicWeaponContext;
import com.branefen.malumarma.common.item.runic.weaponrunes.IWeaponRuneEffect;
import com.branefen.malumarma.core.systems.helpers.WeaponHelper;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class VitalityWeaponEffect implements IWeaponRuneEffect {

    @Override
    public void onHit(RunicWeaponContext ctx) {
        // Crit status is worked out here from the attacker rather than read from ctx.isCrit; two
        // runes heal 2 points, one heart.
        if (WeaponHelper.isCrit(ctx.attacker) || ctx.triggeredByRune) {
            ctx.attacker.heal(1f * ctx.runeStack.getCount());
        }
    }

    @Override
    public boolean triggerableByRune() {
        return true;
    }

    @Override
    public void appendTooltip(ItemStack runeStack, ItemStack weaponStack, List<Component> tooltip) {

        tooltip.add(Component.translatable("tooltip.malumarma.vitality.description")
                .withColor(WeaponHelper.getSpiritFromRune(runeStack).getPrimaryColor().getRGB()).withStyle(ChatFormatting.ITALIC));
    }
}
