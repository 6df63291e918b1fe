package com.branefen.malumarma.common.item.weaponry.accursed;

import com.branefen.malumarma.registry.ArmaMobEffectRegistry;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

import team.lodestar.lodestone.helpers.SoundHelper;

/**
 * Interface for weaponry that uses MALICE.
 */
public interface IAccursedWeaponItem {

    /**
     * Body of code for Malice and increases level of effect.
     * @param target Target for Effect Instance.
     * @param duration How long malice lasts.
     */
    default void applyMalice(LivingEntity target, int duration) {
        // Each hit raises Malice by one level up to amplifier 9, level ten; a target without
        // Malice starts at amplifier 0.
        MobEffectInstance maliceInstance = target.getEffect(ArmaMobEffectRegistry.MALICE);

        if (maliceInstance != null) {
            int newMaliceAmp = maliceInstance.getAmplifier() + 1;

            if (newMaliceAmp > 9 )
                newMaliceAmp = 9;

            target.addEffect(new MobEffectInstance(ArmaMobEffectRegistry.MALICE, duration, newMaliceAmp, true, true, true));
            // Pitch uses integer division, so amplifier 3 gives pitch 1 and amplifier 9 gives
            // pitch 4.
            SoundHelper.playSound(target, SoundEvents.EXPERIENCE_ORB_PICKUP, 1f, newMaliceAmp/2);
        }
        else {
            target.addEffect(new MobEffectInstance(ArmaMobEffectRegistry.MALICE, duration, 0, true, true, true));
            SoundHelper.playSound(target, SoundEvents.EXPERIENCE_ORB_PICKUP, 1f, 0.5f);
        }
    }

    /**
     * Body of code for removing the Malice Effect.
     * @param target Target affected by effect instance.
     * @return Current level of applied effect.
     */
    default float consumeMaliceAndGiveFloat(LivingEntity target) {
        MobEffectInstance maliceInstance = target.getEffect(ArmaMobEffectRegistry.MALICE);

        if (maliceInstance != null) {
            // The amplifier is read before removal. Level-one Malice, amplifier 0, returns 0, the
            // same as having no Malice.
            int maliceToBeConsumed = maliceInstance.getAmplifier();

            target.removeEffect(maliceInstance.getEffect());

            return maliceToBeConsumed;
        }
        else return 0f;
    }

}
