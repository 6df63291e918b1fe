// Stand-in for Malum's MalumScreenParticles: the GUI particle types.
package com.sammy.malum.registry.client;

import team.lodestar.lodestone.systems.particle.screen.ScreenParticleType;

public class MalumScreenParticles {
    public static final ScreenParticleType LIGHT_SPEC = new ScreenParticleType("malum:light_spec");
}
