// Stand-in for Lodestone's shared particle builder settings (colour, scale, spin, motion, lifetime).
package team.lodestar.lodestone.systems.particle.builder;

import java.awt.Color;
import java.util.function.Consumer;

import team.lodestar.lodestone.systems.particle.data.GenericParticleData;
import team.lodestar.lodestone.systems.particle.data.color.ColorParticleData;
import team.lodestar.lodestone.systems.particle.data.spin.SpinParticleData;

@SuppressWarnings("unchecked")
public abstract class AbstractParticleBuilder<B extends AbstractParticleBuilder<B>> {
    public GenericParticleData scaleData = GenericParticleData.create(1).build();
    public GenericParticleData spinData = SpinParticleData.create(0).build();
    public ColorParticleData colorData = ColorParticleData.create(Color.WHITE).build();
    public int lifetime = 20;
    public double[] motion = new double[3], randomMotion = new double[3], randomOffset = new double[3];

    public B setScaleData(GenericParticleData data) {
        scaleData = data;
        return (B) this;
    }

    public B modifyScaleData(Consumer<GenericParticleData> modifier) {
        modifier.accept(scaleData);
        return (B) this;
    }

    public B setColorData(ColorParticleData data) {
        colorData = data;
        return (B) this;
    }

    public B setLifetime(int lifetime) {
        this.lifetime = lifetime;
        return (B) this;
    }

    public B multiplyLifetime(float factor) {
        lifetime = Math.round(lifetime * factor);
        return (B) this;
    }

    public B setSpinData(SpinParticleData data) {
        spinData = data;
        return (B) this;
    }

    // Transparency, gravity and friction only change how a spawned particle is drawn or moves; not recorded.
    public B setTransparencyData(GenericParticleData data) {
        return (B) this;
    }

    public B setGravity(float gravity) {
        return (B) this;
    }

    public B multiplyFriction(float factor) {
        return (B) this;
    }

    protected static double spread(double range, double roll) {
        return range == 0 ? 0 : (roll * 2 - 1) * range;
    }
}
