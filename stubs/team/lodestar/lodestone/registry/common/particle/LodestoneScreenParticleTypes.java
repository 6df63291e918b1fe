// Stand-in for Lodestone's screen particle types.
package team.lodestar.lodestone.registry.common.particle;

import team.lodestar.lodestone.systems.particle.screen.ScreenParticleType;

public class LodestoneScreenParticleTypes {
    public static final ScreenParticleType WISP = new ScreenParticleType("lodestone:wisp");
    public static final ScreenParticleType SPARKLE = new ScreenParticleType("lodestone:sparkle");
}
