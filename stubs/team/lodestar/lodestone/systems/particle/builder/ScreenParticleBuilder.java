// Stand-in for Lodestone's ScreenParticleBuilder: spawning records each particle on its ScreenParticleHolder.
package team.lodestar.lodestone.systems.particle.builder;

import net.minecraft.util.RandomSource;
import team.lodestar.lodestone.systems.particle.screen.ScreenParticleHolder;
import team.lodestar.lodestone.systems.particle.screen.ScreenParticleType;

public class ScreenParticleBuilder extends AbstractParticleBuilder<ScreenParticleBuilder> {
    private static final RandomSource RANDOM = RandomSource.create();
    public final ScreenParticleType type;
    public final ScreenParticleHolder target;

    protected ScreenParticleBuilder(ScreenParticleType type, ScreenParticleHolder target) {
        this.type = type;
        this.target = target;
    }

    public static ScreenParticleBuilder create(ScreenParticleType type, ScreenParticleHolder target) {
        return new ScreenParticleBuilder(type, target);
    }

    public ScreenParticleBuilder setMotion(double x, double y) {
        motion = new double[]{x, y, 0};
        return this;
    }

    public ScreenParticleBuilder setRandomMotion(double speed) {
        return setRandomMotion(speed, speed);
    }

    public ScreenParticleBuilder setRandomMotion(double x, double y) {
        randomMotion = new double[]{x, y, 0};
        return this;
    }

    public ScreenParticleBuilder setRandomOffset(double offset) {
        randomOffset = new double[]{offset, offset, 0};
        return this;
    }

    public ScreenParticleBuilder spawn(double x, double y) {
        double px = x + spread(randomOffset[0], RANDOM.nextDouble()), py = y + spread(randomOffset[1], RANDOM.nextDouble());
        double mx = motion[0] + spread(randomMotion[0], RANDOM.nextDouble());
        double my = motion[1] + spread(randomMotion[1], RANDOM.nextDouble());
        target.particles.add(new ScreenParticleHolder.Particle(type, px, py, mx, my, colorData, scaleData, lifetime));
        return this;
    }

    public ScreenParticleBuilder spawnOnStack(double xOffset, double yOffset) {
        return spawn(target.stackX + xOffset, target.stackY + yOffset);
    }

    public ScreenParticleBuilder repeatOnStack(double xOffset, double yOffset, int times) {
        for (int i = 0; i < times; i++) {
            spawnOnStack(xOffset, yOffset);
        }
        return this;
    }
}
