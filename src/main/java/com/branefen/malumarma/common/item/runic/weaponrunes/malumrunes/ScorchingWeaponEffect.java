/*
 * Sets the target on fire, or extends a fire already burning, on every hit, scaled by the rune
 * stack size.
 */
package com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes;

import com.branefen.malumarma.common.item.runic.RunicWeaponContext;
import com.branefen.malumarma.common.item.runic.weaponrunes.IWeaponRuneEffect;
import com.branefen.malumarma.core.systems.helpers.WeaponHelper;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class ScorchingWeaponEffect implements IWeaponRuneEffect {

    @Override
    public void onHit(RunicWeaponContext ctx) {
        // A burning target gets 30 fire ticks per rune added to what remains. A target that is not
        // burning is ignited for 1.5 seconds per rune, which at 20 ticks a second is the same 30
        // ticks per rune.
        if(ctx.target.isOnFire()) {
            ctx.target.setRemainingFireTicks(ctx.target.getRemainingFireTicks()+30 * ctx.runeStack.getCount());
        }
        else {
            ctx.target.igniteForSeconds(1.5f * ctx.runeStack.getCount());
        }
    }

    @Override
    public boolean isOffensive() {
        return true;
    }

    @Override
    public boolean triggerableByRune() {
        return true;
    }

    @Override
    public void appendTooltip(ItemStack runeStack, ItemStack weaponStack, List<Component> tooltip) {
        tooltip.add(Component.translatable("tooltip.malumarma.scorching.description")
                .withColor(WeaponHelper.getSpiritFromRune(runeStack).getPrimaryColor().getRGB()).withStyle(ChatFormatting.ITALIC));
    }
}
