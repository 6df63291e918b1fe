// Stand-in for Malum's SparkParticleEffects: a spark and its bloom in a spirit's colours.
package com.sammy.malum.visual_effects;

import com.sammy.malum.core.systems.spirit.type.SpiritLike;
import com.sammy.malum.registry.common.MalumParticles;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import team.lodestar.lodestone.registry.common.particle.LodestoneParticleTypes;
import team.lodestar.lodestone.systems.particle.ParticleEffectSpawner;
import team.lodestar.lodestone.systems.particle.builder.WorldParticleBuilder;
import team.lodestar.lodestone.systems.particle.data.GenericParticleData;

public class SparkParticleEffects {
    public static ParticleEffectSpawner spiritMotionSparks(Level level, Vec3 pos, SpiritLike spirit) {
        WorldParticleBuilder sparks = WorldParticleBuilder.create(MalumParticles.SPARK)
                .setColorData(spirit.createColorData().build())
                .setScaleData(GenericParticleData.create(0.3f, 0).build())
                .setTransparencyData(GenericParticleData.create(0.8f, 0).build())
                .setLifetime(10);
        WorldParticleBuilder bloom = WorldParticleBuilder.create(LodestoneParticleTypes.WISP_PARTICLE)
                .setColorData(spirit.createColorData().build())
                .setScaleData(GenericParticleData.create(0.5f, 0).build())
                .setTransparencyData(GenericParticleData.create(0.2f, 0).build())
                .setLifetime(10);
        return new ParticleEffectSpawner(level, pos, sparks, bloom);
    }
}
