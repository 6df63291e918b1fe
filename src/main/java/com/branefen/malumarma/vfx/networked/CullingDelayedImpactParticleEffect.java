/*
 * Networked particle effect type whose client-side act passes the received position and colors to
 * the shared rune weapon helper that draws the culling delayed impact flash. It sends no extra
 * payload, so the generic extra data type is accepted and then ignored.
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

public class CullingDelayedImpactParticleEffect extends MalumNetworkedParticleEffectType<NetworkedParticleEffectExtraData> {

    public CullingDelayedImpactParticleEffect(String id) {
        super(id);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void act(Level level, RandomSource random, NetworkedParticleEffectPositionData positionData, MalumNetworkedParticleEffectColorData colorData, NetworkedParticleEffectExtraData extraData) {
        // The random source and extra data are not passed on. The helper draws any randomness it
        // needs from the level's random instead.
        RuneWeaponParticleEffects.spawnCullingDelayedImpactEffect(level, positionData, colorData);
    }
}
