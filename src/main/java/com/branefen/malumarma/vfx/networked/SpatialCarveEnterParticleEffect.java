/*
 * Networked particle effect type for the entry point of a spatial carve. It sends no extra
 * payload, and its client-side act only passes position and colors on to the rune weapon helper.
 */
package com.branefen.malumarma.vfx.networked;

import com.branefen.malumarma.vfx.weapon.RuneWeaponParticleEffects;
import com.sammy.malum.visual_effects.networked.MalumNetworkedParticleEffectColorData;
import com.sammy.malum.visual_effects.networked.MalumNetworkedParticleEffectType;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import team.lodestar.lodestone.systems.network.particle.NetworkedParticleEffectExtraData;
import team.lodestar.lodestone.systems.network.particle.NetworkedParticleEffectPositionData;

public class SpatialCarveEnterParticleEffect extends MalumNetworkedParticleEffectType<NetworkedParticleEffectExtraData> {

    public SpatialCarveEnterParticleEffect(String id) {
        super(id);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void act(Level level, RandomSource random, NetworkedParticleEffectPositionData positionData, MalumNetworkedParticleEffectColorData colorData, NetworkedParticleEffectExtraData extraData) {
        // The helper places sparks, a shell of eldritch lights pulled toward this point, and
        // collapsing wisps, all centred on the received position.
        RuneWeaponParticleEffects.spawnSpatialCarveEnterEffect(level, positionData, colorData);
    }
}
