// Stand-in for Lodestone's WorldParticleBuilder: spawning records each particle on level.spawnedParticles.
package team.lodestar.lodestone.systems.particle.builder;

import java.util.function.Supplier;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import team.lodestar.lodestone.handlers.LodestoneRenderHandler;
import team.lodestar.lodestone.systems.particle.data.GenericParticleData;
import team.lodestar.lodestone.systems.particle.data.color.ColorParticleData;
import team.lodestar.lodestone.systems.particle.world.type.LodestoneWorldParticleType;

public class WorldParticleBuilder extends AbstractParticleBuilder<WorldParticleBuilder> {
    public record Spawned(LodestoneWorldParticleType type, Vec3 position, Vec3 motion, ColorParticleData color,
                          GenericParticleData scale, GenericParticleData spin, int lifetime, LodestoneRenderHandler renderTarget) {
    }

    public final LodestoneWorldParticleType type;
    public LodestoneRenderHandler renderTarget = LodestoneRenderHandler.DEFAULT;

    protected WorldParticleBuilder(LodestoneWorldParticleType type) {
        this.type = type;
    }

    public static WorldParticleBuilder create(LodestoneWorldParticleType type) {
        return new WorldParticleBuilder(type);
    }

    public static WorldParticleBuilder create(Supplier<? extends LodestoneWorldParticleType> type) {
        return new WorldParticleBuilder(type.get());
    }

    public WorldParticleBuilder setMotion(double x, double y, double z) {
        motion = new double[]{x, y, z};
        return this;
    }

    public WorldParticleBuilder setMotion(Vec3 motion) {
        return setMotion(motion.x, motion.y, motion.z);
    }

    public WorldParticleBuilder setRandomMotion(double speed) {
        randomMotion = new double[]{speed, speed, speed};
        return this;
    }

    public WorldParticleBuilder setRenderTarget(LodestoneRenderHandler target) {
        renderTarget = target;
        return this;
    }

    // Light level, forced spawning and clipping only change how a spawned particle is drawn or moves; not recorded.
    public WorldParticleBuilder setLightLevel(int lightLevel) {
        return this;
    }

    public WorldParticleBuilder enableForcedSpawn() {
        return this;
    }

    public WorldParticleBuilder enableNoClip() {
        return this;
    }

    public WorldParticleBuilder spawn(Level level, double x, double y, double z) {
        RandomSource r = level.random;
        Vec3 pos = new Vec3(x + spread(randomOffset[0], r.nextDouble()), y + spread(randomOffset[1], r.nextDouble()),
                z + spread(randomOffset[2], r.nextDouble()));
        Vec3 mot = new Vec3(motion[0] + spread(randomMotion[0], r.nextDouble()),
                motion[1] + spread(randomMotion[1], r.nextDouble()), motion[2] + spread(randomMotion[2], r.nextDouble()));
        level.spawnedParticles.add(new Spawned(type, pos, mot, colorData, scaleData, spinData, lifetime, renderTarget));
        return this;
    }

    public WorldParticleBuilder spawn(Level level, Vec3 pos) {
        return spawn(level, pos.x, pos.y, pos.z);
    }

    public WorldParticleBuilder repeat(Level level, double x, double y, double z, int times) {
        for (int i = 0; i < times; i++) {
            spawn(level, x, y, z);
        }
        return this;
    }

    public WorldParticleBuilder spawnLine(Level level, Vec3 from, Vec3 to) {
        Vec3 at = from.add(to.subtract(from).scale(level.random.nextFloat()));
        return spawn(level, at);
    }
}
