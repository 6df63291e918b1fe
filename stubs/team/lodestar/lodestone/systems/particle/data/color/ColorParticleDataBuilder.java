// Stand-in for Lodestone's ColorParticleDataBuilder: builds a ColorParticleData.
package team.lodestar.lodestone.systems.particle.data.color;

import java.awt.Color;

public class ColorParticleDataBuilder {
    private final Color start, end;

    public ColorParticleDataBuilder(Color start, Color end) {
        this.start = start;
        this.end = end;
    }

    public ColorParticleData build() {
        return new ColorParticleData(start, end);
    }
}
