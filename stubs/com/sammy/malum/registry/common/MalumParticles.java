// Stand-in for Malum's MalumParticles: the world particle types the mod draws with.
package com.sammy.malum.registry.common;

import java.util.function.Supplier;

import team.lodestar.lodestone.systems.particle.world.type.LodestoneWorldParticleType;

public class MalumParticles {
    public static final Supplier<LodestoneWorldParticleType> SQUARE = type("square");
    public static final Supplier<LodestoneWorldParticleType> LIGHT_SPEC = type("light_spec");
    public static final Supplier<LodestoneWorldParticleType> SPARK = type("spark");
    public static final Supplier<LodestoneWorldParticleType> SLASH = type("slash");

    /**
     * Built but never registered, unlike Malum's particle types, which are registered.
     */
    private static Supplier<LodestoneWorldParticleType> type(String name) {
        LodestoneWorldParticleType type = new LodestoneWorldParticleType("malum:" + name);
        return () -> type;
    }
}
