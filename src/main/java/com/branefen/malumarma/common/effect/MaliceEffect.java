/*
 * Defines a beneficial mob effect shown in the wicked spirit's primary color. The effect adds a
 * multiplicative boost to attack speed.
 */
package com.branefen.malumarma.common.effect;

import com.branefen.malumarma.MalumArma;
import com.sammy.malum.registry.common.magic.MalumSpiritTypes;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

import team.lodestar.lodestone.helpers.ColorHelper;

public class MaliceEffect extends MobEffect {
    public MaliceEffect() {
        // The effect's display color is converted from the wicked spirit's primary Color into the
        // int form MobEffect expects.
        super(MobEffectCategory.BENEFICIAL, ColorHelper.getColor(MalumSpiritTypes.WICKED_COLORS().primaryColor()));

        // ADD_MULTIPLIED_TOTAL multiplies the final attack speed by 1 + 0.05. For example, a speed
        // of 4.0 becomes 4.2.
        addAttributeModifier(Attributes.ATTACK_SPEED, MalumArma.armaPath("malice"), 0.05f, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
    }
}
