// Stand-in for Minecraft's ThrowableProjectile: moves by its motion each tick, hitting the first entity or solid block on its way.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<?> type, Level level) {
        super(type, level);
    }

    protected double getDefaultGravity() {
        return 0.03;
    }

    @Override
    public void tick() {
        super.tick();
        Vec3 from = position();
        Vec3 motion = getDeltaMovement();
        HitResult hit = findHit(from, from.add(motion));
        if (hit != null) onHit(hit);
        if (isRemoved()) return;
        setPos(from.add(motion));
        // The 0.99 drag also applies in water, where vanilla slows throwables by 0.8 instead.
        setDeltaMovement(motion.scale(0.99).subtract(0, getDefaultGravity(), 0));
    }

    @Nullable
    private HitResult findHit(Vec3 from, Vec3 to) {
        Vec3 motion = to.subtract(from);
        // Blocks are sampled every quarter block along the path; entities count when their box meets the path.
        int steps = noPhysics ? 0 : (int) Math.ceil(motion.length() * 4);
        double blockAt = 2;
        BlockPos blockPos = null;
        for (int i = 1; i <= steps && blockPos == null; i++) {
            BlockPos pos = BlockPos.containing(from.add(motion.scale(i / (double) steps)));
            // Any non-air block stops the projectile, even one with no collision shape, whereas
            // vanilla clips against collision shapes.
            if (!level().getBlockState(pos).isAir()) {
                blockPos = pos;
                blockAt = i / (double) steps;
            }
        }
        Entity closest = null;
        double closestAt = blockAt;
        for (Entity entity : level().getEntities(this, getBoundingBox().expandTowards(motion).inflate(1), this::canHitEntity)) {
            double at = enterFraction(entity.getBoundingBox().inflate(0.3), from, motion);
            if (at < closestAt) {
                closestAt = at;
                closest = entity;
            }
        }
        if (closest != null) return new EntityHitResult(closest, from.add(motion.scale(closestAt)));
        if (blockPos == null) return null;
        // The face comes from the dominant axis of motion, not from where the path meets the
        // block, so mostly-downward motion always reports UP.
        Direction face = Math.abs(motion.y) > Math.max(Math.abs(motion.x), Math.abs(motion.z)) ? (motion.y > 0 ? Direction.DOWN : Direction.UP)
                : Math.abs(motion.x) > Math.abs(motion.z) ? (motion.x > 0 ? Direction.WEST : Direction.EAST) : (motion.z > 0 ? Direction.NORTH : Direction.SOUTH);
        return new BlockHitResult(from.add(motion.scale(blockAt)), face, blockPos, false);
    }

    // Fraction along the path where it enters the box, or 2 when it misses.
    private static double enterFraction(AABB box, Vec3 from, Vec3 motion) {
        double[] min = {box.minX, box.minY, box.minZ}, max = {box.maxX, box.maxY, box.maxZ};
        double[] start = {from.x, from.y, from.z}, delta = {motion.x, motion.y, motion.z};
        double enter = 0, exit = 1;
        for (int axis = 0; axis < 3; axis++) {
            if (Math.abs(delta[axis]) < 1e-9) {
                if (start[axis] < min[axis] || start[axis] > max[axis]) return 2;
                continue;
            }
            double a = (min[axis] - start[axis]) / delta[axis], b = (max[axis] - start[axis]) / delta[axis];
            enter = Math.max(enter, Math.min(a, b));
            exit = Math.min(exit, Math.max(a, b));
        }
        return enter <= exit ? enter : 2;
    }
}
