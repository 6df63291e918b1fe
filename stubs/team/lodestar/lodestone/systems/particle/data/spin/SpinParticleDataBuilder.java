// Stand-in for Lodestone's SpinParticleDataBuilder: builds a SpinParticleData.
package team.lodestar.lodestone.systems.particle.data.spin;

import team.lodestar.lodestone.systems.easing.Easing;
import team.lodestar.lodestone.systems.particle.data.GenericParticleDataBuilder;

public class SpinParticleDataBuilder extends GenericParticleDataBuilder {
    protected SpinParticleDataBuilder(float start, float middle, float end) {
        super(start, middle, end);
    }

    @Override
    public SpinParticleDataBuilder setEasing(Easing easing) {
        return this;
    }

    @Override
    public SpinParticleData build() {
        return new SpinParticleData(this);
    }
}
