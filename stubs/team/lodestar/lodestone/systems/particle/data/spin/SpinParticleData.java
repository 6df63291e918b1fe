// Stand-in for Lodestone's SpinParticleData: a particle's spin over its life.
package team.lodestar.lodestone.systems.particle.data.spin;

import net.minecraft.util.RandomSource;
import team.lodestar.lodestone.systems.particle.data.GenericParticleData;

public class SpinParticleData extends GenericParticleData {
    protected SpinParticleData(SpinParticleDataBuilder b) {
        super(b);
    }

    public static SpinParticleDataBuilder create(float value) {
        return new SpinParticleDataBuilder(value, value, value);
    }

    public static SpinParticleDataBuilder create(float start, float end) {
        return new SpinParticleDataBuilder(start, start, end);
    }

    public static SpinParticleDataBuilder createRandomDirection(RandomSource random, float value) {
        return create(random.nextBoolean() ? value : -value);
    }
}
