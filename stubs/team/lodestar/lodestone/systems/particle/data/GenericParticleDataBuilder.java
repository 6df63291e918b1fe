// Stand-in for Lodestone's GenericParticleDataBuilder: builds a GenericParticleData.
package team.lodestar.lodestone.systems.particle.data;

import team.lodestar.lodestone.systems.easing.Easing;

public class GenericParticleDataBuilder {
    protected final float start, middle, end;
    protected final boolean hasMiddle;
    protected Easing first = Easing.LINEAR, second = Easing.LINEAR;

    protected GenericParticleDataBuilder(float start, float middle, float end, boolean hasMiddle) {
        this.start = start;
        this.middle = middle;
        this.end = end;
        this.hasMiddle = hasMiddle;
    }

    public GenericParticleDataBuilder setEasing(Easing easing) {
        return setEasing(easing, easing);
    }

    public GenericParticleDataBuilder setEasing(Easing first, Easing second) {
        this.first = first;
        this.second = second;
        return this;
    }

    public GenericParticleData build() {
        return new GenericParticleData(this);
    }
}
