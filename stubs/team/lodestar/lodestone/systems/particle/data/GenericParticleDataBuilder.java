// Stand-in for Lodestone's GenericParticleDataBuilder: builds a GenericParticleData.
package team.lodestar.lodestone.systems.particle.data;

import team.lodestar.lodestone.systems.easing.Easing;

public class GenericParticleDataBuilder {
    protected final float start, middle, end;

    protected GenericParticleDataBuilder(float start, float middle, float end) {
        this.start = start;
        this.middle = middle;
        this.end = end;
    }

    // The easing only shapes the value between its points as the particle is drawn; not recorded.
    public GenericParticleDataBuilder setEasing(Easing easing) {
        return this;
    }

    public GenericParticleDataBuilder setEasing(Easing first, Easing second) {
        return this;
    }

    public GenericParticleData build() {
        return new GenericParticleData(this);
    }
}
