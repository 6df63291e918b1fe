/*
 * Shortens the attacker's harmful status effects when the hit is a critical or was fired by
 * another rune, and adds the rune's tooltip line. onHit reads the crit and trigger flags and the
 * rune stack size from the RunicWeaponContext; appendTooltip colours its text with the spirit
 * linked to the rune stack.
 */
package com.branefen.malumarma.common.item.runic.weaponrunes.malumrunes;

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

public class AilmentCleansingWeaponEffect implements IWeaponRuneEffect {

    @Override
    public void onHit(RunicWeaponContext ctx) {
        // Loops over a copy so that shortenEffect never runs while the entity's own effect
        // collection is being iterated.
        List<MobEffectInstance> effects = new ArrayList<>(ctx.attacker.getActiveEffects());
        for (MobEffectInstance instance : effects) {
            MobEffect effect = instance.getEffect().value();
            // The crit/trigger test does not depend on the effect, so it gives the same answer for
            // every entry; beneficial and neutral effects are never touched.
            if (effect.getCategory().equals(MobEffectCategory.HARMFUL) && (ctx.isCrit || ctx.triggeredByRune)) {
                // Each rune in the stack takes 80 ticks off, so a stack of 3 shortens every
                // harmful effect by 240 ticks.
                EntityHelper.shortenEffect(instance, ctx.attacker, 80 * ctx.runeStack.getCount());
            }
        }
    }

    @Override
    public void appendTooltip(ItemStack runeStack, ItemStack weaponStack, List<Component> tooltip) {
        tooltip.add(Component.translatable("tooltip.malumarma.ailment_cleansing.description")
                .withColor(WeaponHelper.getSpiritFromRune(runeStack).getPrimaryColor().getRGB()).withStyle(ChatFormatting.ITALIC));
    }
}
