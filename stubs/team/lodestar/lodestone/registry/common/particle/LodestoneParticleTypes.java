// Stand-in for Lodestone's world particle types.
package team.lodestar.lodestone.registry.common.particle;

import java.util.function.Supplier;

import team.lodestar.lodestone.systems.particle.world.type.LodestoneWorldParticleType;

public class LodestoneParticleTypes {
    public static final Supplier<LodestoneWorldParticleType> WISP_PARTICLE = type("wisp");
    public static final Supplier<LodestoneWorldParticleType> SPARKLE_PARTICLE = type("sparkle");
    public static final Supplier<LodestoneWorldParticleType> SPARK_PARTICLE = type("spark");

    private static Supplier<LodestoneWorldParticleType> type(String name) {
        // Never registered; each call returns this one fixed instance.
        LodestoneWorldParticleType type = new LodestoneWorldParticleType("lodestone:" + name);
        return () -> type;
    }
}
