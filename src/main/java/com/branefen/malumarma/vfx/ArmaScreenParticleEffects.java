/*
 * Spawns particle bursts on screen particle holders using the Lodestone screen particle builder.
 * Each method takes a random source, then builds several sparkle, wisp and light-spec particles
 * with fading transparency, eased scale, and color from either a given Color or a spirit's colors.
 * It spawns them at small offsets from the holder. The methods share no state and can be called in
 * any order. Each call adds fresh particles with lifetimes of 5 to 35 ticks, so a lasting effect
 * needs repeated calls.
 */
package com.branefen.malumarma.vfx;

import com.sammy.malum.core.systems.registry.SpiritHolder;
import com.sammy.malum.core.systems.spirit.type.SpiritLike;
import com.sammy.malum.registry.client.MalumScreenParticles;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

import team.lodestar.lodestone.helpers.RandomHelper;
import team.lodestar.lodestone.registry.common.particle.LodestoneScreenParticleTypes;
import team.lodestar.lodestone.systems.easing.Easing;
import team.lodestar.lodestone.systems.particle.builder.ScreenParticleBuilder;
import team.lodestar.lodestone.systems.particle.data.GenericParticleData;
import team.lodestar.lodestone.systems.particle.data.color.ColorParticleData;
import team.lodestar.lodestone.systems.particle.data.spin.SpinParticleData;
import team.lodestar.lodestone.systems.particle.screen.ScreenParticleHolder;

/**
 * 适用于Arma物品的屏幕粒子效果。
 */
public class ArmaScreenParticleEffects {
    
    
    /**
     * 符文武器 - 以参数指定的颜色生成符文粒子特效
     * 
     * @param target 要显示粒子的目标屏幕元素
     * @param color 粒子颜色
     * @param xOffset 粒子生成位置的x偏移
     * @param yOffset 粒子生成位置的y偏移
     */
    public static void spawnRunicWeaponParticles(ScreenParticleHolder target,Color color, float xOffset,float yOffset) {
        // Assumes a client world is loaded: the random source comes from the client level, and a
        // null level would throw here before any particle is built.
        RandomSource rand = Minecraft.getInstance().level.getRandom();

        // The spec pulses: its three-value scale goes from 0 up to 0.8 and back to 0 while opacity
        // fades from 0.5 to 0. A spin between -0.2 and 0.2 lets it turn either way, and the
        // five-tick lifetime makes it a brief flash at the given offset.
        ScreenParticleBuilder.create(MalumScreenParticles.LIGHT_SPEC, target)
                .setTransparencyData(GenericParticleData.create(0.5f, 0).setEasing(Easing.SINE_IN_OUT).build())
                .setSpinData(SpinParticleData.create(Mth.nextFloat(rand, -0.2f, 0.2f)).setEasing(Easing.EXPO_OUT).build())
                .setScaleData(GenericParticleData.create(0, 0.8f, 0).setEasing(Easing.EXPO_OUT).build())
                .setColorData(ColorParticleData.create(color).build())
                .setLifetime(5)
                .setRandomMotion(0.1)
                .spawnOnStack(xOffset, yOffset);
        // A fainter, smaller wisp at the same offset backs the spec, sharing its color, lifetime
        // and random motion so both flash together.
        ScreenParticleBuilder.create(LodestoneScreenParticleTypes.WISP, target)
                .setTransparencyData(GenericParticleData.create(0.3f, 0).setEasing(Easing.SINE_IN_OUT).build())
                .setScaleData(GenericParticleData.create(0.3f, 0).setEasing(Easing.EXPO_OUT).build())
                .setColorData(ColorParticleData.create(color).build())
                .setLifetime(5)
                .setRandomMotion(0.1)
                .spawnOnStack(xOffset, yOffset);
    }
    /**
     * 法力重定向 - 生成旋转粒子特效
     * 
     * @param target 要显示粒子的目标屏幕元素
     * @param spiritType 精灵类型
     * @param level 世界
     * @param partialTicks 部分刻
     */
    public static void spawnManaRedirectionParticles(ScreenParticleHolder target, SpiritLike spiritType, Level level, float partialTicks) {
        // Unlike the runic method, randomness comes from the passed level, so any level the caller
        // supplies works here.
        RandomSource rand = level.getRandom();
        
        // Layer one: a dim sparkle at (2, -1), scaled between 0.55 and just under 0.65, living 25
        // to 35 ticks with little drift.
        ScreenParticleBuilder.create(LodestoneScreenParticleTypes.SPARKLE, target)
                .setTransparencyData(GenericParticleData.create(0.05f, 0).setEasing(Easing.SINE_IN_OUT).build())
                .setScaleData(GenericParticleData.create(0.55f + rand.nextFloat() * 0.1f, 0).setEasing(Easing.SINE_IN_OUT, Easing.BOUNCE_IN_OUT).build())
                .setColorData(spiritType.createColorData().build())
                .setLifetime(RandomHelper.randomBetween(rand, 25, 35))
                .setRandomOffset(0.05f)
                .setRandomMotion(0.05f, 0.05f)
                .spawnOnStack(2, -1);
        
        // Layer two: a spinning wisp at (2, 0) whose scale falls anywhere from 0.35 to just under
        // 0.65. Its random motion of 0.4 spreads it further than the sparkle.
        ScreenParticleBuilder.create(LodestoneScreenParticleTypes.WISP, target)
                .setTransparencyData(GenericParticleData.create(0.02f, 0).setEasing(Easing.SINE_IN_OUT).build())
                .setSpinData(SpinParticleData.create(Mth.nextFloat(rand, 0.2f, 0.4f)).setEasing(Easing.EXPO_OUT).build())
                .setScaleData(GenericParticleData.create(0.35f + rand.nextFloat() * 0.3f, 0).setEasing(Easing.EXPO_OUT).build())
                .setColorData(spiritType.createColorData().build())
                .setLifetime(RandomHelper.randomBetween(rand, 25, 35))
                .setRandomOffset(0.1f)
                .setRandomMotion(0.4f, 0.4f)
                .spawnOnStack(2, 0);
        
        // Layer three: a light spec whose scale peaks at a random value below 0.3 before shrinking
        // back to 0, so some specs are nearly invisible. Random motion of 1 flings it farthest of
        // the three.
        ScreenParticleBuilder.create(MalumScreenParticles.LIGHT_SPEC, target)
                .setTransparencyData(GenericParticleData.create(0.5f, 0).setEasing(Easing.SINE_IN_OUT).build())
                .setSpinData(SpinParticleData.create(Mth.nextFloat(rand, 0.2f, 0.4f)).setEasing(Easing.EXPO_OUT).build())
                .setScaleData(GenericParticleData.create(0, rand.nextFloat() * 0.3f, 0).setEasing(Easing.EXPO_OUT).build())
                .setColorData(spiritType.createColorData().build())
                .setLifetime(RandomHelper.randomBetween(rand, 25, 35))
                .setRandomOffset(0.1f)
                .setRandomMotion(1)
                .spawnOnStack(2, 0);
    }
    
    /**
     * 空间雕刻 - 生成雕刻粒子特效
     * 
     * @param target 要显示粒子的目标屏幕元素
     * @param spiritType 精灵类型
     * @param level 世界
     * @param partialTicks 部分刻
     */
    public static void spawnSpatialCarvingParticles(ScreenParticleHolder target, SpiritLike spiritType, Level level, float partialTicks) {
        RandomSource rand = level.getRandom();
        
        // A single spinning wisp at (2, 0) with a fixed scale of 0.25 gives the carving a steady
        // glow beneath the two streaks.
        ScreenParticleBuilder.create(LodestoneScreenParticleTypes.WISP, target)
                .setTransparencyData(GenericParticleData.create(0.02f, 0).setEasing(Easing.SINE_IN_OUT).build())
                .setSpinData(SpinParticleData.create(Mth.nextFloat(rand, 0.2f, 0.4f)).setEasing(Easing.EXPO_OUT).build())
                .setScaleData(GenericParticleData.create(0.25f, 0).setEasing(Easing.EXPO_OUT).build())
                .setColorData(spiritType.createColorData().build())
                .setLifetime(RandomHelper.randomBetween(rand, 25, 35))
                .setRandomOffset(0.1f)
                .setRandomMotion(0.4f, 0.4f)
                .spawnOnStack(2, 0);
        
        // Scale grows with the index: 0.5 times (i + 1) / 2 gives 0.25, 0.5 and 0.75. Dividing by
        // 2f keeps this in floating point, since integer division would make the first wisp's
        // scale 0.
        for (int i = 0; i < 3; i++) {
            // These start at (2, -2) and move by (1, -1), with color running from the spirit's
            // primary to its secondary color over a 15-tick life.
            ScreenParticleBuilder.create(LodestoneScreenParticleTypes.WISP, target)
                    .setTransparencyData(GenericParticleData.create(0.3f, 0).setEasing(Easing.SINE_IN_OUT).build())
                    .setScaleData(GenericParticleData.create(0.5f * ((i + 1) / 2f), 0).setEasing(Easing.SINE_OUT).build())
                    .setColorData(ColorParticleData.create(spiritType.getPrimaryColor(), spiritType.getSecondaryColor()).build())
                    .setLifetime(15)
                    .setRandomOffset(0.1f)
                    .setMotion(1, -1)
                    .setRandomMotion(0.2f, -0.2f)
                    .spawnOnStack(2, -2);
        }
        // Mirror of the first loop: spawned at (-2, 2) with motion and random motion negated, so
        // the two sets of streaks travel away from each other along the same diagonal.
        for (int i = 0; i < 3; i++) {
            ScreenParticleBuilder.create(LodestoneScreenParticleTypes.WISP, target)
                    .setTransparencyData(GenericParticleData.create(0.3f, 0).setEasing(Easing.SINE_IN_OUT).build())
                    .setScaleData(GenericParticleData.create(0.5f * ((i + 1) / 2f), 0).setEasing(Easing.SINE_OUT).build())
                    .setColorData(ColorParticleData.create(spiritType.getPrimaryColor(), spiritType.getSecondaryColor()).build())
                    .setLifetime(15)
                    .setRandomOffset(0.1f)
                    .setMotion(-1, 1)
                    .setRandomMotion(-0.2f, 0.2f)
                    .spawnOnStack(-2, 2);
        }

    }
    
    /**
     * 灵魂切断 - 生成切断灵魂粒子特效
     * @param target 要显示粒子的目标屏幕元素
     * @param spiritType 精灵类型
     */
    public static void spawnSoulGashingParticles(ScreenParticleHolder target, SpiritHolder spiritType, Level level, float partialTick) {
        // Same sparkle and wisp base as the mana redirection method, but colored from a
        // SpiritHolder rather than a SpiritLike.
        RandomSource rand = level.getRandom();
        ScreenParticleBuilder.create(LodestoneScreenParticleTypes.SPARKLE, target)
                .setTransparencyData(GenericParticleData.create(0.05f, 0).setEasing(Easing.SINE_IN_OUT).build())
                .setScaleData(GenericParticleData.create(0.55f + rand.nextFloat() * 0.1f, 0).setEasing(Easing.SINE_IN_OUT, Easing.BOUNCE_IN_OUT).build())
                .setColorData(spiritType.createColorData().build())
                .setLifetime(RandomHelper.randomBetween(rand, 25, 35))
                .setRandomOffset(0.05f)
                .setRandomMotion(0.05f, 0.05f)
                .spawnOnStack(2, -1);
        ScreenParticleBuilder.create(LodestoneScreenParticleTypes.WISP, target)
                .setTransparencyData(GenericParticleData.create(0.02f, 0).setEasing(Easing.SINE_IN_OUT).build())
                .setSpinData(SpinParticleData.create(Mth.nextFloat(rand, 0.2f, 0.4f)).setEasing(Easing.EXPO_OUT).build())
                .setScaleData(GenericParticleData.create(0.35f + rand.nextFloat() * 0.3f, 0).setEasing(Easing.EXPO_OUT).build())
                .setColorData(spiritType.createColorData().build())
                .setLifetime(RandomHelper.randomBetween(rand, 25, 35))
                .setRandomOffset(0.1f)
                .setRandomMotion(0.4f, 0.4f)
                .spawnOnStack(2, 0);
        // 随机添加上浮的光雾粒子
        if (rand.nextFloat() > 0.5f) {
            // Passes the check on roughly half the calls, since nextFloat is uniform in [0, 1).
            // Gravity of -4 makes the wisp rise, and a random offset of 10 scatters it far wider
            // than the other layers, tinted with the secondary color only.
            ScreenParticleBuilder.create(LodestoneScreenParticleTypes.WISP, target)
                    .setTransparencyData(GenericParticleData.create(0.15f, 0).build())
                    .setScaleData(GenericParticleData.create(0.5f + rand.nextFloat() * 0.15f, 0).build())
                    .setColorData(ColorParticleData.create(spiritType.getSecondaryColor()).build())
                    .setLifetime(25)
                    .setGravity(-4f)
                    .setRandomOffset(10f)
                    .setRandomMotion(0.5f, 0)
                    .spawnOnStack(2, 0);
        }
    }
    
    /**
     * 灵魂负面增强祝福 - 生成负面增强灵魂祝福粒子特效
     * 
     * @param target 要显示粒子的目标屏幕元素
     * @param spiritType 精灵类型
     * @param partialTick 部分刻
     */
    public static void spawnDetrimentalEmpowermentParticles(ScreenParticleHolder target, SpiritHolder spiritType, Level level, float partialTick) {
        // Every particle here takes the spirit's colors through Color.darker(), which scales each
        // RGB channel by 0.7, giving a dimmed version of the soul gashing layers.
        RandomSource rand = level.getRandom();
        
        ScreenParticleBuilder.create(LodestoneScreenParticleTypes.SPARKLE, target)
                .setTransparencyData(GenericParticleData.create(0.05f, 0).setEasing(Easing.SINE_IN_OUT).build())
                .setScaleData(GenericParticleData.create(0.55f + rand.nextFloat() * 0.1f, 0).setEasing(Easing.SINE_IN_OUT, Easing.BOUNCE_IN_OUT).build())
                .setColorData(ColorParticleData.create(spiritType.getPrimaryColor().darker(), spiritType.getSecondaryColor().darker()).build())
                .setLifetime(RandomHelper.randomBetween(rand, 25, 35))
                .setRandomOffset(0.05f)
                .setRandomMotion(0.05f, 0.05f)
                .spawnOnStack(2, -1);
        
        ScreenParticleBuilder.create(LodestoneScreenParticleTypes.WISP, target)
                .setTransparencyData(GenericParticleData.create(0.02f, 0).setEasing(Easing.SINE_IN_OUT).build())
                .setSpinData(SpinParticleData.create(Mth.nextFloat(rand, 0.2f, 0.4f)).setEasing(Easing.EXPO_OUT).build())
                .setScaleData(GenericParticleData.create(0.35f + rand.nextFloat() * 0.3f, 0).setEasing(Easing.EXPO_OUT).build())
                .setColorData(ColorParticleData.create(spiritType.getPrimaryColor().darker(), spiritType.getSecondaryColor().darker()).build())
                .setLifetime(RandomHelper.randomBetween(rand, 25, 35))
                .setRandomOffset(0.1f)
                .setRandomMotion(0.4f, 0.4f)
                .spawnOnStack(2, 0);
        // 从外圈随机位置向中心汇聚的粒子
        for (int i = 0; i < 2; i++) {
            // Each pass picks a point on a ring: the angle is uniform over a full turn and the
            // radius lies between 8 and 12.
            double angle = rand.nextDouble() * Math.PI * 2;
            double radius = 8 + rand.nextDouble() * 4;
            double x = Math.cos(angle) * radius;
            double y = Math.sin(angle) * radius;

            // Motion is the negated position scaled by 0.01, so the wisp heads back toward the
            // origin. For angle 0 and radius 10, it spawns at (10, 0) moving (-0.1, 0).
            // repeatOnStack spawns three copies there, six in all over the two passes, and opacity
            // rising from 0 to 0.25 and back makes each fade in while converging.
            ScreenParticleBuilder.create(LodestoneScreenParticleTypes.WISP, target)
                    .setTransparencyData(GenericParticleData.create(0, 0.25f, 0).setEasing(Easing.SINE_IN_OUT).build())
                    .setScaleData(GenericParticleData.create(0.5f, 0).setEasing(Easing.EXPO_OUT).build())
                    .setColorData(ColorParticleData.create(spiritType.getPrimaryColor().darker(), spiritType.getSecondaryColor().darker()).build())
                    .setLifetime(RandomHelper.randomBetween(rand, 25, 35))
                    .setMotion(-x * 0.01f, -y * 0.01f)
                    .repeatOnStack(x, y, 3);
        }

        // 每20刻闪烁一次
        if (level.getGameTime() % 20 == 0) {
            // Runs only when game time is a multiple of 20, such as ticks 40 or 60, adding a wisp
            // whose scale grows from 0 to 1 at (1, 0). If the method is called several times
            // within that tick, each call adds one.
            ScreenParticleBuilder.create(LodestoneScreenParticleTypes.WISP, target)
                    .setTransparencyData(GenericParticleData.create(0.2f, 0).setEasing(Easing.SINE_IN_OUT).build())
                    .setSpinData(SpinParticleData.create(0.2f).setEasing(Easing.EXPO_OUT).build())
                    .setScaleData(GenericParticleData.create(0, 1f).setEasing(Easing.EXPO_OUT).build())
                    .setColorData(ColorParticleData.create(spiritType.getPrimaryColor().darker(), spiritType.getSecondaryColor().darker()).build())
                    .setLifetime(RandomHelper.randomBetween(rand, 25, 35))
                    .setRandomOffset(0.1f)
                    .spawnOnStack(1, 0);
        }
    }
}
