// Stand-in for Lodestone's LodestoneWorldParticleType: a named kind of world particle.
package team.lodestar.lodestone.systems.particle.world.type;

public class LodestoneWorldParticleType {
    public final String name;

    public LodestoneWorldParticleType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
