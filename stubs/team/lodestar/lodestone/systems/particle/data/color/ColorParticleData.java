// Stand-in for Lodestone's ColorParticleData: a colour fading from a starting to an ending colour.
package team.lodestar.lodestone.systems.particle.data.color;

import java.awt.Color;

public class ColorParticleData {
    private final Color startingColor, endingColor;

    ColorParticleData(Color start, Color end) {
        this.startingColor = start;
        this.endingColor = end;
    }

    public static ColorParticleDataBuilder create(Color color) {
        return new ColorParticleDataBuilder(color, color);
    }

    public static ColorParticleDataBuilder create(Color start, Color end) {
        return new ColorParticleDataBuilder(start, end);
    }

    public Color getStartingColor() {
        return startingColor;
    }

    public Color getEndingColor() {
        return endingColor;
    }
}
