// Stand-in for Lodestone's ScreenParticleHolder: collects the screen particles drawn over an item icon.
package team.lodestar.lodestone.systems.particle.screen;

import java.util.ArrayList;
import java.util.List;

import team.lodestar.lodestone.systems.particle.data.GenericParticleData;
import team.lodestar.lodestone.systems.particle.data.color.ColorParticleData;

public class ScreenParticleHolder {
    public record Particle(ScreenParticleType type, double x, double y, double xMotion, double yMotion,
                           ColorParticleData color, GenericParticleData scale, int lifetime) {
    }

    public final List<Particle> particles = new ArrayList<>();
    public float stackX, stackY;
}
