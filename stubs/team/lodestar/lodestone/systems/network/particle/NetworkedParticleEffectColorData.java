// Stand-in for Lodestone's NetworkedParticleEffectColorData: the colours a networked effect is drawn in.
package team.lodestar.lodestone.systems.network.particle;

import java.awt.Color;

import team.lodestar.lodestone.systems.particle.data.color.ColorParticleData;

public class NetworkedParticleEffectColorData {
    private final ColorParticleData color;

    public NetworkedParticleEffectColorData(Color start, Color end) {
        this.color = ColorParticleData.create(start, end).build();
    }

    public ColorParticleData getColor() {
        return color;
    }
}
