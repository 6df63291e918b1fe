/*
 * On crits or rune-triggered hits, pays down the attacker's staff charge debt in Malum's staff
 * abilities attachment, once per rune in the stack. It reports itself as triggerable by rune and
 * adds a spirit-coloured tooltip line.
 */
package com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes.voidic;

import com.branefen.malumarma.common.item.runic.RunicWeaponContext;
import com.branefen.malumarma.common.item.runic.weaponrunes.IWeaponRuneEffect;
import com.branefen.malumarma.core.systems.helpers.WeaponHelper;
import com.sammy.malum.registry.common.MalumAttachmentTypes;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class SpellMasteryWeaponEffect implements IWeaponRuneEffect {

    @Override
    public void onHit(RunicWeaponContext ctx) {
        if (ctx.isCrit || ctx.triggeredByRune) {
            // e.g. 3 runes call reduceStaffChargeDebt three times; ordinary hits that are not
            // crits do nothing.
            for (int i = 0; i < ctx.runeStack.getCount(); i++) {
                ctx.attacker.getData(MalumAttachmentTypes.STAFF_ABILITIES).reduceStaffChargeDebt(ctx.attacker);
            }
        }
    }

    @Override
    public boolean triggerableByRune() {
        return true;
    }

    @Override
    public void appendTooltip(ItemStack runeStack, ItemStack weaponStack, List<Component> tooltip) {
        tooltip.add(Component.translatable("tooltip.malumarma.spell_mastery.description").withColor(WeaponHelper.getSpiritFromRune(runeStack).getPrimaryColor().getRGB()).withStyle(ChatFormatting.ITALIC));
    }
}
