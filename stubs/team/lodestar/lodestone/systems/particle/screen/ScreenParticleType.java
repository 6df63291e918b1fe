// Stand-in for Lodestone's screen particle type: a named kind of GUI particle.
package team.lodestar.lodestone.systems.particle.screen;

public class ScreenParticleType {
    public final String name;

    public ScreenParticleType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
