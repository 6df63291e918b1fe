// Stand-in for Lodestone's NetworkedParticleEffectColorData: the colours a networked effect is drawn in.
package team.lodestar.lodestone.systems.network.particle;

import java.awt.Color;

import team.lodestar.lodestone.systems.particle.data.color.ColorParticleData;

public class NetworkedParticleEffectColorData {
    protected ColorParticleData color;

    public NetworkedParticleEffectColorData(ColorParticleData color) {
        this.color = color;
    }

    public NetworkedParticleEffectColorData(Color start, Color end) {
        this(ColorParticleData.create(start, end).build());
    }

    public ColorParticleData getColor() {
        return color;
    }
}
