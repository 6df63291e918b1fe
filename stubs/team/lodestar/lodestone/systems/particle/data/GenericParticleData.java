// Stand-in for Lodestone's GenericParticleData: start/middle/end values eased over a particle's life.
package team.lodestar.lodestone.systems.particle.data;

import team.lodestar.lodestone.systems.easing.Easing;

public class GenericParticleData {
    public float startingValue, middleValue, endingValue;
    public final Easing startToMiddleEasing, middleToEndEasing;
    protected final boolean hasMiddle;

    protected GenericParticleData(GenericParticleDataBuilder b) {
        this.startingValue = b.start;
        this.middleValue = b.middle;
        this.endingValue = b.end;
        this.hasMiddle = b.hasMiddle;
        this.startToMiddleEasing = b.first;
        this.middleToEndEasing = b.second;
    }

    public static GenericParticleDataBuilder create(float value) {
        return new GenericParticleDataBuilder(value, value, value, false);
    }

    public static GenericParticleDataBuilder create(float start, float end) {
        return new GenericParticleDataBuilder(start, start, end, false);
    }

    public static GenericParticleDataBuilder create(float start, float middle, float end) {
        return new GenericParticleDataBuilder(start, middle, end, true);
    }

    public GenericParticleData multiplyValue(float factor) {
        startingValue *= factor;
        middleValue *= factor;
        endingValue *= factor;
        return this;
    }

    public float getValue(float progress) {
        if (!hasMiddle) {
            return startingValue + (endingValue - startingValue) * startToMiddleEasing.ease(progress);
        }
        if (progress < 0.5f) {
            return startingValue + (middleValue - startingValue) * startToMiddleEasing.ease(progress * 2);
        }
        return middleValue + (endingValue - middleValue) * middleToEndEasing.ease(progress * 2 - 1);
    }
}
