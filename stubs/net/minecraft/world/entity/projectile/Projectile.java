// Stand-in for Minecraft's Projectile: an entity with an owner, shot along a direction, reporting what it hits.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    @Nullable
    private Entity owner;

    protected Projectile(EntityType<?> type, Level level) {
        super(type, level);
    }

    public void setOwner(@Nullable Entity owner) {
        this.owner = owner;
    }

    @Nullable
    public Entity getOwner() {
        return owner;
    }

    // Shoots along the given pitch (shifted by zOffset) and yaw, spread by inaccuracy, adding the shooter's own motion.
    public void shootFromRotation(Entity shooter, float xRot, float yRot, float zOffset, float velocity, float inaccuracy) {
        double spread = 0.0075 * inaccuracy;
        Vec3 direction = Vec3.directionFromRotation(xRot + zOffset, yRot)
                .add(random.nextGaussian() * spread, random.nextGaussian() * spread, random.nextGaussian() * spread);
        // Keeps the requested angles, where vanilla's shoot sets the rotation from the spread
        // direction it actually fired along.
        setYRot(yRot);
        setXRot(xRot);
        Vec3 motion = shooter.getDeltaMovement();
        setDeltaMovement(direction.normalize().scale(velocity).add(motion.x, shooter.onGround() ? 0 : motion.y, motion.z));
    }

    protected boolean canHitEntity(Entity target) {
        return target != owner && target.isAlive() && !(target instanceof Projectile);
    }

    protected void onHit(HitResult result) {
        if (result instanceof EntityHitResult entityHit) onHitEntity(entityHit);
        else if (result instanceof BlockHitResult blockHit) onHitBlock(blockHit);
    }

    protected void onHitEntity(EntityHitResult result) {
    }

    protected void onHitBlock(BlockHitResult result) {
    }
}
