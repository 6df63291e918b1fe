// Stand-in for Lodestone's SpinParticleDataBuilder: builds a SpinParticleData.
package team.lodestar.lodestone.systems.particle.data.spin;

import team.lodestar.lodestone.systems.easing.Easing;
import team.lodestar.lodestone.systems.particle.data.GenericParticleDataBuilder;

public class SpinParticleDataBuilder extends GenericParticleDataBuilder {
    protected SpinParticleDataBuilder(float start, float middle, float end, boolean hasMiddle) {
        super(start, middle, end, hasMiddle);
    }

    @Override
    public SpinParticleDataBuilder setEasing(Easing easing) {
        super.setEasing(easing);
        return this;
    }

    @Override
    public SpinParticleDataBuilder setEasing(Easing first, Easing second) {
        super.setEasing(first, second);
        return this;
    }

    @Override
    public SpinParticleData build() {
        return new SpinParticleData(this);
    }
}
