/*
 * Networked effect for the exit end of a spatial carve. Unlike the enter and culling effects, it
 * carries a payload: the carve's start position and a flag. getExtraCodec exposes the record's
 * stream codec so the payload is encoded and decoded along with the effect, and act then receives
 * it already typed. act passes everything to the rune weapon helper, which draws a spark line from
 * the start position to the exit position.
 */
package com.branefen.malumarma.vfx.networked;

import com.branefen.malumarma.vfx.weapon.RuneWeaponParticleEffects;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.sammy.malum.visual_effects.networked.MalumNetworkedParticleEffectColorData;
import com.sammy.malum.visual_effects.networked.MalumNetworkedParticleEffectType;

import io.netty.buffer.ByteBuf;

import java.util.Optional;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import team.lodestar.lodestone.systems.network.particle.NetworkedParticleEffectExtraData;
import team.lodestar.lodestone.systems.network.particle.NetworkedParticleEffectPositionData;

public class SpatialCarveExitParticleEffect extends MalumNetworkedParticleEffectType<SpatialCarveExitParticleEffect.SpatialCarveExitEffectData> {

    public SpatialCarveExitParticleEffect(String id) {
        super(id);
    }

    /**
     * startPos is where the carve began and serves as the far end of the spark line. When detEmp
     * is true, the helper raises the number of line sparks from 40 to 100.
     */
    public record SpatialCarveExitEffectData(Vec3 startPos, boolean detEmp) implements
            NetworkedParticleEffectExtraData {
        /**
         * Both fields are required under the keys "startPos" and "detEmp", so the encoder and
         * decoder must agree on these names.
         */
        public static final Codec<SpatialCarveExitEffectData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                Vec3.CODEC.fieldOf("startPos").forGetter(SpatialCarveExitEffectData::startPos),
                Codec.BOOL.fieldOf("detEmp").forGetter(SpatialCarveExitEffectData::detEmp)).
                apply(instance, SpatialCarveExitEffectData::new));
        /**
         * The stream codec is derived from the map codec rather than written field by field, so
         * both stay in step when fields are added or renamed.
         */
        public static final StreamCodec<ByteBuf, SpatialCarveExitEffectData> STREAM_CODEC = ByteBufCodecs.fromCodec(CODEC);
    }

    @Override
    public Optional<StreamCodec<ByteBuf, ? extends NetworkedParticleEffectExtraData>> getExtraCodec() {
        // This codec is what pairs the SpatialCarveExitEffectData payload with this effect type.
        return Optional.of(SpatialCarveExitEffectData.STREAM_CODEC);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void act(Level level, RandomSource random, NetworkedParticleEffectPositionData positionData, MalumNetworkedParticleEffectColorData colorData, SpatialCarveExitEffectData extraData) {
        RuneWeaponParticleEffects.spawnSpatialCarveExitEffect(level, positionData, colorData, extraData);
    }
}
