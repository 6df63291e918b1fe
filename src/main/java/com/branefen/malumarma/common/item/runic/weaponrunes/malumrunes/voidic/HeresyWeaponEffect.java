/*
 * On each hit, applies or stacks Malum's silenced effect on the target, lasting 40 ticks per rune
 * in the stack, with its level rising by one per hit up to a cap. It reports itself as offensive
 * and triggerable by rune, and adds a tooltip line in the spirit colour.
 */
package com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes.voidic;

import com.branefen.malumarma.common.item.runic.RunicWeaponContext;
import com.branefen.malumarma.common.item.runic.weaponrunes.IWeaponRuneEffect;
import com.branefen.malumarma.core.systems.helpers.WeaponHelper;
import com.sammy.malum.registry.common.MalumMobEffects;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;

public class HeresyWeaponEffect implements IWeaponRuneEffect {

    @Override
    public void onHit(RunicWeaponContext ctx) {
        Holder<MobEffect> silenced = MalumMobEffects.SILENCED;
        MobEffectInstance effect = ctx.target.getEffect(silenced);
        // A target without the effect gets amplifier 0; e.g. 3 runes give 120 ticks.
        if (effect == null) {
            ctx.target.addEffect(new MobEffectInstance(
                    silenced,
                    40 * ctx.runeStack.getCount(),
                    0,
                    true, true, true
            ));
        } else if (effect.getAmplifier() < 9) {
            // Re-adding with amplifier + 1 raises the level. Amplifiers stop at 9, and a target
            // already at 9 keeps its current instance untouched, duration included.
            ctx.target.addEffect(new MobEffectInstance(
                    silenced,
                    40 * ctx.runeStack.getCount(),
                    effect.getAmplifier() + 1,
                    true, true, true
            ));
        }
    }

    @Override
    public boolean triggerableByRune() {
        return true;
    }

    @Override
    public boolean isOffensive() {
        return true;
    }

    @Override
    public void appendTooltip(ItemStack runeStack, ItemStack weaponStack, List<Component> tooltip) {
        tooltip.add(Component.translatable("tooltip.malumarma.heresy.description").withColor(WeaponHelper.getSpiritFromRune(runeStack).getPrimaryColor().getRGB()).withStyle(ChatFormatting.ITALIC));
    }
}
