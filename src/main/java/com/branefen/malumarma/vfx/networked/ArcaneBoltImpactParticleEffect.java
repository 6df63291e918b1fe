/*
 * Client-side impact burst for an arcane bolt that replaces the parent bolt impact's act. It fires
 * twenty arcane-spirit spark spawners outward from the impact position in random directions. Speed
 * and direction come from the level's own random, not from the passed random source or the
 * projectile direction, left and up vectors.
 */
package com.branefen.malumarma.vfx.networked;

import com.sammy.malum.registry.common.magic.MalumSpiritTypes;
import com.sammy.malum.visual_effects.SparkParticleEffects;
import com.sammy.malum.visual_effects.networked.MalumNetworkedParticleEffectColorData;
import com.sammy.malum.visual_effects.networked.staff.BoltImpactParticleEffect;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import team.lodestar.lodestone.helpers.RandomHelper;
import team.lodestar.lodestone.systems.network.particle.NetworkedParticleEffectPositionData;
import team.lodestar.lodestone.systems.particle.ParticleEffectSpawner;

public class ArcaneBoltImpactParticleEffect extends BoltImpactParticleEffect {
    public ArcaneBoltImpactParticleEffect(String id) {
        super(id);
    }
    @OnlyIn(Dist.CLIENT)
    @Override
    public void act(Level level, RandomSource random, NetworkedParticleEffectPositionData positionData, MalumNetworkedParticleEffectColorData colorData, Vec3 projectileDirection, Vec3 left, Vec3 up) {
        // Each pass builds its own spawner, so every spark gets its own speed and direction.
        for (int i = 0; i < 20; i++) {
            float speed = RandomHelper.randomBetween(level.random, 0.25f, 0.35f);
            Vec3 position = positionData.getAsVector();
            // Yaw is drawn from 0 to 360 degrees and pitch from 0 to 180 degrees. The unit vector
            // is then scaled by speed, so each spark's motion has a length between 0.25 and 0.35.
            Vec3 dir = Vec3.directionFromRotation(level.random.nextFloat()*360, level.random.nextFloat()*180).scale(speed);
            ParticleEffectSpawner sparks = SparkParticleEffects.spiritMotionSparks(level, position, MalumSpiritTypes.ARCANE_SPIRIT);
            sparks.getBuilder()
                    .setMotion(dir)
                    .multiplyLifetime(0.7F)
                    .enableForcedSpawn()
                    .modifyScaleData(d -> d.multiplyValue(1.5f));
            // The bloom layer gets the same motion and lifetime cut as the spark so the two travel
            // together. Only the spark itself is force-spawned and scaled up by 1.5.
            sparks.getBloomBuilder()
                    .setMotion(dir)
                    .multiplyLifetime(0.7F);
            sparks.spawnParticles();
        }
    }
}
