// Stand-in for Malum's SpiritLightSpecs: a light speck and its bloom in a spirit's colours.
package com.sammy.malum.visual_effects;

import com.sammy.malum.core.systems.spirit.type.SpiritLike;
import com.sammy.malum.registry.common.MalumParticles;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import team.lodestar.lodestone.registry.common.particle.LodestoneParticleTypes;
import team.lodestar.lodestone.systems.particle.ParticleEffectSpawner;
import team.lodestar.lodestone.systems.particle.builder.WorldParticleBuilder;
import team.lodestar.lodestone.systems.particle.data.GenericParticleData;

public class SpiritLightSpecs {
    public static ParticleEffectSpawner spiritLightSpecs(Level level, Vec3 pos, SpiritLike spirit) {
        WorldParticleBuilder specs = WorldParticleBuilder.create(MalumParticles.LIGHT_SPEC)
                .setColorData(spirit.createColorData().build())
                .setScaleData(GenericParticleData.create(0.4f, 0).build())
                .setTransparencyData(GenericParticleData.create(0.9f, 0).build())
                .setLifetime(20);
        WorldParticleBuilder bloom = WorldParticleBuilder.create(LodestoneParticleTypes.WISP_PARTICLE)
                .setColorData(spirit.createColorData().build())
                .setScaleData(GenericParticleData.create(0.8f, 0).build())
                .setTransparencyData(GenericParticleData.create(0.25f, 0).build())
                .setLifetime(20);
        return new ParticleEffectSpawner(level, pos, specs, bloom);
    }
}
