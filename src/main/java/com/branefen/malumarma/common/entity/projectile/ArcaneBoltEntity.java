/*
 * Defines the arcane spirit bolt projectile on top of the shared bolt base class. It adds a short
 * extra trail update at spawn, and an effect scalar that ramps up and then fades. It also spawns
 * particles on the client, plays a hit sound on entity or block impact, and caps its life at 60
 * ticks. setData fills in owner, damage and spawn delay after construction, and setHoming turns on
 * homing.
 */
package com.branefen.malumarma.common.entity.projectile;

import com.branefen.malumarma.registry.ArmaEntityRegistry;
import com.branefen.malumarma.registry.ArmaSoundEventsRegistry;
import com.branefen.malumarma.registry.vfx.ArmaParticleEffectTypes;
import com.sammy.malum.common.entity.bolt.AbstractBoltProjectileEntity;
import com.sammy.malum.registry.common.MalumParticles;
import com.sammy.malum.registry.common.magic.MalumSpiritTypes;
import com.sammy.malum.visual_effects.SpiritLightSpecs;
import com.sammy.malum.visual_effects.networked.MalumNetworkedParticleEffectColorData;
import com.sammy.malum.visual_effects.networked.staff.BoltImpactParticleEffect;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import team.lodestar.lodestone.handlers.LodestoneRenderHandler;
import team.lodestar.lodestone.systems.easing.Easing;
import team.lodestar.lodestone.systems.particle.ParticleEffectSpawner;
import team.lodestar.lodestone.systems.particle.builder.WorldParticleBuilder;
import team.lodestar.lodestone.systems.particle.data.GenericParticleData;
import team.lodestar.lodestone.systems.particle.data.spin.SpinParticleData;

public class ArcaneBoltEntity extends AbstractBoltProjectileEntity {

    /**
     * The entity type comes from the mod registry, so the registry entry must be loaded before
     * construction.
     */
    public ArcaneBoltEntity(Level level) {
        super(ArmaEntityRegistry.ARCANE_BOLT.get(), level);
        this.noPhysics = false;
    }

    /**
     * This chains to the level constructor and then places the bolt at the given coordinates.
     */
    public ArcaneBoltEntity(Level level, double pX, double pY, double pZ) {
        this(level);
        this.setPos(pX, pY, pZ);
        this.noPhysics = false;
    }

    @Override
    public void tick() {
        super.tick();
        // On the client, both trail builders get an extra tick while age is 0 or 1, after the base
        // tick has run.
        if (level().isClientSide && age < 2) {
            trailPointBuilder.tickTrailPoints();
            spinningTrailPointBuilder.tickTrailPoints();
        }
    }



    /**
     * Returning zero keeps the spinning trail on the bolt's own path.
     */
    public float getOrbitingTrailDistance() {
        return 0f;
    }

    /**
     * Sets the size and opacity of the particles in spawnParticles. For ages 0 to 3 it ramps as
     * age / 5.7 (0, about 0.18, 0.35, 0.53), then holds at 0.7. Once fadingAway is set, it shrinks
     * as 0.7 / ((fadingTimer + 2) / 2): 0.7 at timer 0 and 0.35 at timer 2.
     */
    public float getVisualEffectScalar() {
        float effectScalar = 0.7f;
        if (age < 4) {
            effectScalar = age / 5.7f;
        } else if (fadingAway) {
            effectScalar /= (fadingTimer + 2) / 2f;
        }
        return effectScalar;
    }

    /**
     * All three values are meant to be set together right after construction. The spawn delay goes
     * into synced entity data, while owner and damage are stored on the entity.
     */
    public void setData(LivingEntity owner, float damage, int delay) {
        setOwner(owner);
        magicDamage = damage;
        getEntityData().set(DATA_SPAWN_DELAY, delay);
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void spawnParticles() {
        Level level = level();
        Vec3 position = position();
        // The direction of motion is kept at a fixed length of 0.05, so particles drift slowly
        // along the flight path whatever the bolt's speed.
        Vec3 motion = getDeltaMovement().normalize().scale(0.05f);
        float visualEffectScalar = getVisualEffectScalar();

        ParticleEffectSpawner light = SpiritLightSpecs.spiritLightSpecs(level, position, MalumSpiritTypes.ARCANE_SPIRIT);
        // The light and its bloom get the same render target, motion and 1.25× lifetime so they
        // stay aligned.
        light.getBuilder().setRenderTarget(LodestoneRenderHandler.LATE_DEFERRED_RENDER).setMotion(motion).multiplyLifetime(1.25f);
        light.getBloomBuilder().setRenderTarget(LodestoneRenderHandler.LATE_DEFERRED_RENDER).setMotion(motion).multiplyLifetime(1.25f);
        light.spawnParticles();

        // The square particle's opacity goes 0.1s → 0.4s → 0 and its scale goes 0.3s → 0.4s, where
        // s is the effect scalar. It lives 15 ticks, is force-spawned, ignores collisions and
        // spins in a random direction.
        WorldParticleBuilder.create(MalumParticles.SQUARE)
                .setTransparencyData(GenericParticleData.create(0.1f * visualEffectScalar, 0.4f * visualEffectScalar, 0).setEasing(Easing.SINE_IN_OUT).build())
                .setScaleData(GenericParticleData.create(0.3f * visualEffectScalar, 0.4f * visualEffectScalar).setEasing(Easing.SINE_IN_OUT).build())
                .setColorData(MalumSpiritTypes.ARCANE_SPIRIT.createColorData().build())
                .setRenderTarget(LodestoneRenderHandler.LATE_DEFERRED_RENDER)
                .setLifetime(15)
                .enableForcedSpawn()
                .enableNoClip()
                .setSpinData(SpinParticleData.createRandomDirection(level.random, 0.25f).build())
                .spawn(level, position.x, position.y, position.z);
    }

    @Override
    protected void onHitEntity(EntityHitResult pResult) {
        // The base class handles the hit first. The hit sound then plays at volume 0.75 with a
        // random pitch from 1.0 to 1.4.
        super.onHitEntity(pResult);
        super.playSound(ArmaSoundEventsRegistry.ARCANE_BOLT_HIT.get(), 0.75f, Mth.nextFloat(random, 1f, 1.4f));
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        // Block hits play the same sound with the same volume and pitch range as entity hits.
        super.onHitBlock(result);
        super.playSound(ArmaSoundEventsRegistry.ARCANE_BOLT_HIT.get(), 0.75f, Mth.nextFloat(random, 1f, 1.4f));
    }

    @Override
    public int getMaxAge() {
        // The bolt's lifetime cap, in ticks.
        return 60;
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public BoltImpactParticleEffect getImpactParticleEffect() {
        // This impact effect is client-only and registered by the mod. Its color comes from
        // getImpactParticleColor.
        return ArmaParticleEffectTypes.ARCANE_BOLT_IMPACT;
    }

    @Override
    public MalumNetworkedParticleEffectColorData getImpactParticleColor() {
        // Impact particles use the arcane spirit's colors, matching the trail.
        return new MalumNetworkedParticleEffectColorData(MalumSpiritTypes.ARCANE_SPIRIT);
    }

    @Override
    protected Item getDefaultItem() {
        // No item is associated with this projectile, so AIR is returned.
        return Items.AIR;
    }

    /**
     * Homing can only be switched on here, never back off.
     */
    public void setHoming() {
        isHoming = true;
    }
}
