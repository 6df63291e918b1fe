/*
 * Static client-side particle builders for rune weapon effects, called from the networked effect
 * types' act methods with the received position and colors. Each method treats the starting color
 * as primary and the ending color as secondary, then layers several passes of Lodestone particles
 * at the effect position. The culling impact is a short wisp-and-sparkle flash. Carve enter adds
 * sparks, a shell of lights pulled inward and collapsing wisps, while carve exit adds a burst, a
 * start-to-exit spark line and swelling wisps. The methods share no state.
 */
package com.branefen.malumarma.vfx.weapon;

import com.branefen.malumarma.vfx.networked.SpatialCarveExitParticleEffect;
import com.sammy.malum.registry.common.magic.MalumSpiritTypes;
import com.sammy.malum.visual_effects.SparkParticleEffects;
import com.sammy.malum.visual_effects.SpiritLightSpecs;

import java.awt.Color;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import team.lodestar.lodestone.registry.common.particle.LodestoneParticleTypes;
import team.lodestar.lodestone.systems.easing.Easing;
import team.lodestar.lodestone.systems.network.particle.NetworkedParticleEffectColorData;
import team.lodestar.lodestone.systems.network.particle.NetworkedParticleEffectPositionData;
import team.lodestar.lodestone.systems.particle.ParticleEffectSpawner;
import team.lodestar.lodestone.systems.particle.builder.WorldParticleBuilder;
import team.lodestar.lodestone.systems.particle.data.GenericParticleData;
import team.lodestar.lodestone.systems.particle.data.color.ColorParticleData;
import team.lodestar.lodestone.systems.particle.data.spin.SpinParticleData;

public class RuneWeaponParticleEffects {
    /**
     * Three layers of growing size and lifetime, each repeating five wisps and two sparkles at the
     * same point.
     */
    public static void spawnCullingDelayedImpactEffect(Level level, NetworkedParticleEffectPositionData positionData, NetworkedParticleEffectColorData colorData) {
        Color primaryColor = colorData.getColor().getStartingColor();
        Color secondaryColor = colorData.getColor().getEndingColor();
        for(int i = 0; i < 3; i++) {
            // divisor falls 6, 5, 4 as i rises, so the wisp end scale i/divisor + 0.2 goes 0.2,
            // 0.4, 0.7.
            float divisor = 6 - i;
            // Wisps grow from zero over 4, 5 and 6 ticks. Their spin 0.2/(i+1) gives 0.2, 0.1 and
            // about 0.067, so larger layers turn more slowly.
            WorldParticleBuilder.create(LodestoneParticleTypes.WISP_PARTICLE.get())
                    .setLifetime(4 + i)
                    .setLightLevel(15)
                    .setScaleData(GenericParticleData.create(0, i / divisor + 0.2F).build())
                    .setSpinData(SpinParticleData.create(0, 0.2F / (i + 1)).build())
                    .setColorData(ColorParticleData.create(primaryColor).build())
                    .setTransparencyData(GenericParticleData.create(2 + i).build())
                    .repeat(level, positionData.getPosX(), positionData.getPosY(), positionData.getPosZ(), 5);
            // Sparkles use the secondary color and a spin of i/divisor minus a value in [0,1).
            // Across all three passes the spin therefore falls between -1 and 0.5.
            WorldParticleBuilder.create(LodestoneParticleTypes.SPARKLE_PARTICLE.get())
                    .setLifetime(4 + i)
                    .setLightLevel(15)
                    .setScaleData(GenericParticleData.create(0.5F, 1.8F).build())
                    .setSpinData(SpinParticleData.create(i / divisor - level.random.nextFloat()).build())
                    .setColorData(ColorParticleData.create(secondaryColor).build())
                    .setTransparencyData(GenericParticleData.create(5, 0.4F).build())
                    .repeat(level, positionData.getPosX(), positionData.getPosY(), positionData.getPosZ(), 2);
        }
    }

    public static void spawnSpatialCarveEnterEffect(Level level, NetworkedParticleEffectPositionData positionData, NetworkedParticleEffectColorData colorData) {
        Color primaryColor = colorData.getColor().getStartingColor();
        Color secondaryColor = colorData.getColor().getEndingColor();
        // Thirty gravity-affected sparks with random motion. The starting scale 0.8/(i+1) falls
        // from 0.8 to about 0.027, so a few are large and most are small, all shrinking to zero.
        for (int i = 0; i < 30; i++) {
            WorldParticleBuilder.create(LodestoneParticleTypes.SPARK_PARTICLE.get())
                    .setLifetime(20)
                    .setScaleData(GenericParticleData.create(0.8F / (i + 1), 0).build())
                    .setRandomMotion(0.5)
                    .setColorData(ColorParticleData.create(secondaryColor).build())
                    .setGravity(1)
                    .setTransparencyData(GenericParticleData.create(0.5F, 0).build())
                    .spawn(level, positionData.getPosX(), positionData.getPosY(), positionData.getPosZ());
        }
        // Lights spawned on a shell around the point, drifting inward
        for (int i = 0; i < 40; i++) {
            RandomSource rand = level.getRandom();
            // A random point in the cube from -1 to 1 is normalized to a direction, then scaled to
            // a radius between 0.8 and 3 blocks from the centre.
            Vec3 offset = new Vec3(
                    rand.nextDouble() * 2.0 - 1.0,
                    rand.nextDouble() * 2.0 - 1.0,
                    rand.nextDouble() * 2.0 - 1.0
            ).normalize().scale(Mth.lerp(rand.nextFloat(), 0.8f, 3));
            Vec3 spawnPos = positionData.getAsVector().add(offset);
            // Motion points from the spawn position back to the centre with length 0.12. For
            // example, an offset of (2,0,0) gives a pull of (-0.12,0,0).
            Vec3 pull = positionData.getAsVector().subtract(spawnPos).normalize().scale(0.12f);
            ParticleEffectSpawner specs = SpiritLightSpecs.spiritLightSpecs(level, spawnPos, MalumSpiritTypes.ELDRITCH_SPIRIT);
            // Only the main builder is spawned here, at spawnPos. The spawner's bloom builder is
            // never used in this loop.
            specs.getBuilder()
                    .setMotion(pull.x, pull.y, pull.z)
                    .multiplyFriction(0.92f)
                    .spawn(level, spawnPos);
        }
        // Three wisps start at scale 3, 1.5 and 1 and shrink to zero with a bouncing ease. They
        // shift from the secondary to the primary color, giving a collapse at the entry point.
        for(int i = 0; i < 3; i++) {
            WorldParticleBuilder.create(LodestoneParticleTypes.WISP_PARTICLE.get())
                    .setLifetime(5 + i)
                    .setScaleData(GenericParticleData.create(3f / (i + 1), 0)
                            .setEasing(Easing.BOUNCE_OUT).build())
                    .setSpinData(SpinParticleData.create(0.3f / (i + 1)).build())
                    .setColorData(ColorParticleData.create(secondaryColor, primaryColor).build())
                    .setTransparencyData(GenericParticleData.create(0.5f + i).build())
                    .spawn(level, positionData.getPosX(), positionData.getPosY(), positionData.getPosZ());
        }
    }

    public static void spawnSpatialCarveExitEffect(Level level, NetworkedParticleEffectPositionData exitPosData, NetworkedParticleEffectColorData colorData, SpatialCarveExitParticleEffect.SpatialCarveExitEffectData extraData) {
        Color primaryColor = colorData.getColor().getStartingColor();
        Color secondaryColor = colorData.getColor().getEndingColor();
        // startPos is the far end of the spark line drawn in the second loop.
        Vec3 startPos = extraData.startPos();
        // Thirty eldritch spark spawners burst from the exit point with random motion, scaled up
        // by 1.75 and with lifetimes 1.2 times longer. The bloom builder shares the same motion
        // and lifetime.
        for (int i = 0; i < 30; i++) {
            ParticleEffectSpawner sparks = SparkParticleEffects.spiritMotionSparks(level, exitPosData.getAsVector(), MalumSpiritTypes.ELDRITCH_SPIRIT);
            sparks.getBuilder()
                    .setRandomMotion(0.5)
                    .multiplyLifetime(1.2f)
                    .enableForcedSpawn()
                    .modifyScaleData(d -> d.multiplyValue(1.75f));
            sparks.getBloomBuilder()
                    .setRandomMotion(0.5)
                    .multiplyLifetime(1.2f);
            sparks.spawnParticles();
        }
        // The count is 40 normally and 100 when detEmp is set, so the line between the two ends is
        // denser.
        int sparkCount = 40;
        if(extraData.detEmp()) sparkCount = 100;
        for (int i = 0; i < sparkCount; i++) {
            ParticleEffectSpawner sparks = SparkParticleEffects.spiritMotionSparks(level, exitPosData.getAsVector(), MalumSpiritTypes.ELDRITCH_SPIRIT);
            // Only the main builder gets spawnLine, from startPos to the exit position. The bloom
            // builder has no line call and is spawned through spawnParticles below.
            sparks.getBuilder()
                    .setRandomMotion(0.5)
                    .multiplyLifetime(1.2f)
                    .enableForcedSpawn()
                    .modifyScaleData(d -> d.multiplyValue(1.75f))
                    .spawnLine(level, startPos, exitPosData.getAsVector());
            sparks.getBloomBuilder()
                    .setRandomMotion(0.5)
                    .multiplyLifetime(1.2f);
            sparks.spawnParticles();
        }
        // Two wisps whose scale goes from zero up to 2.5/(i+1), that is 2.5 and 1.25, and back to
        // zero with a bouncing ease. They last 10 and 11 ticks.
        for(int i = 0; i < 2; i++) {
            WorldParticleBuilder.create(LodestoneParticleTypes.WISP_PARTICLE.get())
                    .setLifetime(10 + i)
                    .setScaleData(GenericParticleData.create(0, 2.5f / (i + 1), 0)
                            .setEasing(Easing.BOUNCE_OUT).build())
                    .setSpinData(SpinParticleData.create(0.3f / (i + 1)).build())
                    .setColorData(ColorParticleData.create(secondaryColor, primaryColor).build())
                    .setTransparencyData(GenericParticleData.create(0.3f + i).build())
                    .spawn(level, exitPosData.getPosX(), exitPosData.getPosY(), exitPosData.getPosZ());
        }
    }
}
