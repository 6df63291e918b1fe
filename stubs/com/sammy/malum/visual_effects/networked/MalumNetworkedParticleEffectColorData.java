// Stand-in for Malum's networked colour data: an effect's colours taken from spirits.
package com.sammy.malum.visual_effects.networked;

import com.sammy.malum.core.systems.spirit.type.SpiritLike;

import team.lodestar.lodestone.systems.network.particle.NetworkedParticleEffectColorData;

public class MalumNetworkedParticleEffectColorData extends NetworkedParticleEffectColorData {
    public MalumNetworkedParticleEffectColorData(SpiritLike... spirits) {
        super(spirits[0].getPrimaryColor(), spirits[spirits.length - 1].getSecondaryColor());
    }
}
