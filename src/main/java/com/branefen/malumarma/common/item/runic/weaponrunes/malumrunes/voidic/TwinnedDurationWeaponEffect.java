/*
 * On crits or rune-triggered hits, lengthens each beneficial effect on the attacker by 40 ticks
 * per rune, through Lodestone's EntityHelper. It reports itself as triggerable by rune and adds a
 * spirit-coloured tooltip line.
 */
package com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes.voidic;

import com.branefen.malumarma.common.item.runic.RunicWeaponContext;
import com.branefen.malumarma.common.item.runic.weaponrunes.IWeaponRuneEffect;
import com.branefen.malumarma.core.systems.helpers.WeaponHelper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;

import team.lodestar.lodestone.helpers.EntityHelper;

public class TwinnedDurationWeaponEffect implements IWeaponRuneEffect {

    @Override
    public void onHit(RunicWeaponContext ctx) {
        // The loop iterates over a copy, so extendEffect can change the live effect collection
        // while the loop runs.
        List<MobEffectInstance> effects = new ArrayList<>(ctx.attacker.getActiveEffects());
        for (MobEffectInstance instance: effects ) {
            MobEffect effect = instance.getEffect().value();
            // Neutral and harmful effects are skipped; e.g. 2 runes add 80 ticks to each
            // beneficial effect.
            if (effect.getCategory().equals(MobEffectCategory.BENEFICIAL) && (ctx.isCrit || ctx.triggeredByRune)) {
                EntityHelper.extendEffect(instance, ctx.attacker, 40 * ctx.runeStack.getCount());
                // Writes each extension and the resulting duration to standard output.
                System.out.println("extended by " + (40 * ctx.runeStack.getCount()) + " to " + instance.getDuration());
            }
        }
    }

    @Override
    public boolean triggerableByRune() {
        return true;
    }

    @Override
    public void appendTooltip(ItemStack runeStack, ItemStack weaponStack, List<Component> tooltip) {
        tooltip.add(Component.translatable("tooltip.malumarma.twinned_duration.description").withColor(WeaponHelper.getSpiritFromRune(runeStack).getPrimaryColor().getRGB()).withStyle(ChatFormatting.ITALIC));
    }
}
