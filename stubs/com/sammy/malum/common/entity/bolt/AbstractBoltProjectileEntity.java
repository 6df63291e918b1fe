// Stand-in for Malum's AbstractBoltProjectileEntity: a magic bolt that waits out its spawn delay, flies straight
// (homing if asked), hurts the first living thing in its path for its magic damage, then fades; gone at its max age.
package com.sammy.malum.common.entity.bolt;

import com.sammy.malum.visual_effects.networked.MalumNetworkedParticleEffectColorData;
import com.sammy.malum.visual_effects.networked.staff.BoltImpactParticleEffect;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import team.lodestar.lodestone.helpers.DamageTypeHelper;

public abstract class AbstractBoltProjectileEntity extends ThrowableItemProjectile {
    public static final EntityDataAccessor<Integer> DATA_SPAWN_DELAY = SynchedEntityData.defineId(AbstractBoltProjectileEntity.class, EntityDataSerializers.INT);
    public static final int FADE_TIME = 10;
    public static final double HOMING_RANGE = 8;

    public final TrailPointBuilder trailPointBuilder = new TrailPointBuilder();
    public final TrailPointBuilder spinningTrailPointBuilder = new TrailPointBuilder();
    public float magicDamage;
    public boolean isHoming;
    public int age;
    public boolean fadingAway;
    public int fadingTimer;
    private Vec3 impactPosition;

    public AbstractBoltProjectileEntity(EntityType<? extends AbstractBoltProjectileEntity> type, Level level) {
        super(type, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_SPAWN_DELAY, 0);
    }

    public abstract BoltImpactParticleEffect getImpactParticleEffect();

    public abstract MalumNetworkedParticleEffectColorData getImpactParticleColor();

    public void spawnParticles() {
    }

    public int getMaxAge() {
        return 40;
    }

    public float getOrbitingTrailDistance() {
        return 0.5f;
    }

    public float getVisualEffectScalar() {
        return fadingAway ? 1f - fadingTimer / (float) FADE_TIME : 1f;
    }

    @Override
    protected double getDefaultGravity() {
        return 0;
    }

    @Override
    public void tick() {
        int spawnDelay = getEntityData().get(DATA_SPAWN_DELAY);
        if (spawnDelay > 0) {
            getEntityData().set(DATA_SPAWN_DELAY, spawnDelay - 1);
            return;
        }
        if (fadingAway) {
            if (++fadingTimer >= FADE_TIME) {
                discard();
            }
        } else {
            if (isHoming) {
                homeIn();
            }
            Vec3 motion = getDeltaMovement();
            super.tick();
            // Bolts keep their speed; the throwable's drag does not apply to them. A bolt that hit stays where it hit.
            if (!fadingAway) {
                setDeltaMovement(motion);
            } else if (impactPosition != null) {
                setPos(impactPosition);
            }
        }
        if (level().isClientSide) {
            spawnParticles();
        }
        if (++age >= getMaxAge()) {
            discard();
        }
    }

    private void homeIn() {
        Vec3 motion = getDeltaMovement();
        LivingEntity target = null;
        double closest = HOMING_RANGE * HOMING_RANGE;
        for (LivingEntity entity : level().getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(HOMING_RANGE), this::canHitEntity)) {
            double distance = entity.position().distanceToSqr(position());
            if (distance < closest) {
                closest = distance;
                target = entity;
            }
        }
        if (target != null) {
            Vec3 toTarget = target.position().add(0, target.getBbHeight() / 2, 0).subtract(position()).normalize();
            setDeltaMovement(motion.normalize().lerp(toTarget, 0.5).normalize().scale(motion.length()));
        }
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        if (result.getEntity() instanceof LivingEntity target && !level().isClientSide) {
            Entity owner = getOwner();
            // Each bolt is a hit of its own, so a volley is not swallowed by the target's hurt cooldown.
            target.invulnerableTime = 0;
            target.hurt(DamageTypeHelper.create(level(), DamageTypes.MAGIC, this, owner == null ? this : owner), magicDamage);
        }
        impact(result.getLocation());
    }

    @Override
    protected void onHitBlock(BlockHitResult result) {
        super.onHitBlock(result);
        impact(result.getLocation());
    }

    private void impact(Vec3 location) {
        impactPosition = location;
        if (level() instanceof ServerLevel serverLevel) {
            getImpactParticleEffect().createEffect(location).color(getImpactParticleColor())
                    .customData(new BoltImpactParticleEffect.BoltImpactData(getDeltaMovement())).spawn(serverLevel);
        }
        fadingAway = true;
        setDeltaMovement(Vec3.ZERO);
    }

    // The bolt's trails only matter to drawing, which the stand-in renderer does from the motion alone.
    public static class TrailPointBuilder {
        /**
         * This stub records no points, unlike Lodestone's TrailPointBuilder, which keeps the
         * positions a trail is drawn through.
         */
        public void tickTrailPoints() {
        }
    }
}
