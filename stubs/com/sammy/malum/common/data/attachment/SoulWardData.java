// Stand-in for Malum's SoulWardData: the soul ward an entity has stored.
package com.sammy.malum.common.data.attachment;

import net.minecraft.world.entity.LivingEntity;

public class SoulWardData {
    private double soulWard;

    public double getSoulWard() {
        return soulWard;
    }

    public void setSoulWard(double soulWard) {
        this.soulWard = Math.max(0, soulWard);
    }

    public void recoverSoulWard(LivingEntity entity, double amount) {
        setSoulWard(soulWard + amount);
    }

    public void reduceSoulWard(double amount) {
        setSoulWard(soulWard - amount);
    }
}
