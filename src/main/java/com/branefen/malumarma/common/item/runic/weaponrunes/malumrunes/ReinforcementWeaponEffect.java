/*
 * Restores soul ward to the attacker on every hit, half a point per rune in the stack, through the
 * attacker's SoulWardData attachment; there is no charge or crit condition.
 */
package com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes;

import com.branefen.malumarma.common.item.runic.RunicWeaponContext;
import com.branefen.malumarma.common.item.runic.weaponrunes.IWeaponRuneEffect;
import com.branefen.malumarma.core.systems.helpers.WeaponHelper;
import com.sammy.malum.common.data.attachment.SoulWardData;
import com.sammy.malum.registry.common.MalumAttachmentTypes;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class ReinforcementWeaponEffect implements IWeaponRuneEffect {

    @Override
    public void onHit(RunicWeaponContext ctx) {
        // The attachment is read from the attacker, not the target; three runes recover 1.5 soul
        // ward.
        SoulWardData data = ctx.attacker.getData(MalumAttachmentTypes.SOUL_WARD);
        data.recoverSoulWard(ctx.attacker, 0.5f * ctx.runeStack.getCount());
    }

    @Override
    public boolean triggerableByRune() {
        return true;
    }

    @Override
    public void appendTooltip(ItemStack runeStack, ItemStack weaponStack, List<Component> tooltip) {
        tooltip.add(Component.translatable("tooltip.malumarma.reinforcement.description")
                .withColor(WeaponHelper.getSpiritFromRune(runeStack).getPrimaryColor().getRGB()).withStyle(ChatFormatting.ITALIC));
    }
}
