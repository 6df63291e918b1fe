// Stand-in for Malum's networked particle effect type: Lodestone's, coloured by spirits, ids under malum.
package com.sammy.malum.visual_effects.networked;

import net.minecraft.resources.ResourceLocation;

import team.lodestar.lodestone.systems.network.particle.NetworkedParticleEffectExtraData;
import team.lodestar.lodestone.systems.network.particle.NetworkedParticleEffectType;

public abstract class MalumNetworkedParticleEffectType<T extends NetworkedParticleEffectExtraData>
        extends NetworkedParticleEffectType<MalumNetworkedParticleEffectColorData, T> {
    public MalumNetworkedParticleEffectType(String id) {
        super(ResourceLocation.fromNamespaceAndPath("malum", id));
    }
}
