// Stand-in for Malum's BoltImpactParticleEffect: a bolt's impact effect; the packet carries the flight direction
// and the client gets it with the side and up vectors.
package com.sammy.malum.visual_effects.networked.staff;

import com.sammy.malum.visual_effects.networked.MalumNetworkedParticleEffectColorData;
import com.sammy.malum.visual_effects.networked.MalumNetworkedParticleEffectType;

import io.netty.buffer.ByteBuf;

import java.util.Optional;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import team.lodestar.lodestone.systems.network.particle.NetworkedParticleEffectExtraData;
import team.lodestar.lodestone.systems.network.particle.NetworkedParticleEffectPositionData;

public abstract class BoltImpactParticleEffect extends MalumNetworkedParticleEffectType<BoltImpactParticleEffect.BoltImpactData> {
    public BoltImpactParticleEffect(String id) {
        super(id);
    }

    public record BoltImpactData(Vec3 direction) implements NetworkedParticleEffectExtraData {
        public static final StreamCodec<ByteBuf, BoltImpactData> STREAM_CODEC = StreamCodec.of(
                (buf, data) -> buf.writeDouble(data.direction.x).writeDouble(data.direction.y).writeDouble(data.direction.z),
                buf -> new BoltImpactData(new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble())));
    }

    @Override
    public Optional<StreamCodec<ByteBuf, ? extends NetworkedParticleEffectExtraData>> getExtraCodec() {
        return Optional.of(BoltImpactData.STREAM_CODEC);
    }

    @Override
    public void act(Level level, RandomSource random, NetworkedParticleEffectPositionData positionData, MalumNetworkedParticleEffectColorData colorData, BoltImpactData extraData) {
        Vec3 direction = extraData == null ? new Vec3(0, 0, 1) : extraData.direction().normalize();
        Vec3 left = direction.cross(new Vec3(0, 1, 0)).normalize();
        Vec3 up = left.cross(direction).normalize();
        act(level, random, positionData, colorData, direction, left, up);
    }

    public abstract void act(Level level, RandomSource random, NetworkedParticleEffectPositionData positionData, MalumNetworkedParticleEffectColorData colorData, Vec3 projectileDirection, Vec3 left, Vec3 up);
}
