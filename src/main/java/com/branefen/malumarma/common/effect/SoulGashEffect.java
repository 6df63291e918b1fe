package com.branefen.malumarma.common.effect;

import com.sammy.malum.registry.common.magic.MalumSpiritTypes;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

import team.lodestar.lodestone.helpers.ColorHelper;

/**
 * Harmful effect, shown in the wicked spirit's primary color. Once a second, while the remaining
 * duration is a multiple of 20 ticks, it deals amplifier + 1 magic damage to its bearer.
 */
public class SoulGashEffect extends MobEffect {
    public SoulGashEffect() {
        super(MobEffectCategory.HARMFUL, ColorHelper.getColor(MalumSpiritTypes.WICKED_COLORS().primaryColor()));
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return duration % 20 == 0;
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        entity.hurt(entity.level().damageSources().magic(), amplifier + 1);
        return true;
    }
}
