// Stand-in for Lodestone's GenericParticleData: a particle value's start, middle and end over its life.
package team.lodestar.lodestone.systems.particle.data;

public class GenericParticleData {
    public float startingValue, middleValue, endingValue;

    protected GenericParticleData(GenericParticleDataBuilder b) {
        this.startingValue = b.start;
        this.middleValue = b.middle;
        this.endingValue = b.end;
    }

    public static GenericParticleDataBuilder create(float value) {
        return new GenericParticleDataBuilder(value, value, value);
    }

    public static GenericParticleDataBuilder create(float start, float end) {
        return new GenericParticleDataBuilder(start, start, end);
    }

    public static GenericParticleDataBuilder create(float start, float middle, float end) {
        return new GenericParticleDataBuilder(start, middle, end);
    }

    public GenericParticleData multiplyValue(float factor) {
        startingValue *= factor;
        middleValue *= factor;
        endingValue *= factor;
        return this;
    }
}
