// Stand-in for Lodestone's networked particle effect type: spawn() sends the effect through a ByteBuf and
// plays it on the client level, as the packet would.
package team.lodestar.lodestone.systems.network.particle;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class NetworkedParticleEffectType<C extends NetworkedParticleEffectColorData, T extends NetworkedParticleEffectExtraData> {
    public static final Map<ResourceLocation, NetworkedParticleEffectType<?, ?>> EFFECT_TYPES = new LinkedHashMap<>();

    public final ResourceLocation id;

    public NetworkedParticleEffectType(ResourceLocation id) {
        if (EFFECT_TYPES.putIfAbsent(id, this) != null) {
            throw new IllegalStateException("Duplicate networked particle effect " + id);
        }
        this.id = id;
    }

    public Optional<StreamCodec<ByteBuf, ? extends NetworkedParticleEffectExtraData>> getExtraCodec() {
        return Optional.empty();
    }

    public abstract void act(Level level, RandomSource random, NetworkedParticleEffectPositionData positionData, C colorData, T extraData);

    public Effect createEffect(Vec3 pos) {
        return new Effect(new NetworkedParticleEffectPositionData(pos));
    }

    public Effect createEffect(Entity entity) {
        return createEffect(entity.position().add(0, entity.getBbHeight() / 2, 0));
    }

    public class Effect {
        public NetworkedParticleEffectPositionData position;
        public C color;
        public T extra;

        protected Effect(NetworkedParticleEffectPositionData position) {
            this.position = position;
        }

        public NetworkedParticleEffectType<C, T> getType() {
            return NetworkedParticleEffectType.this;
        }

        public Effect color(C color) {
            this.color = color;
            return this;
        }

        public Effect customData(T extra) {
            this.extra = extra;
            return this;
        }

        @SuppressWarnings("unchecked")
        public void spawn(ServerLevel level) {
            // Lodestone sends the effect to clients in a packet; this stub instead records it on
            // the server level and, if a client level is loaded, passes position and extra data
            // through a local buffer and calls act there, with colour skipping the buffer.
            level.spawnedParticles.add(this);
            ClientLevel client = Minecraft.getInstance().level;
            if (client == null) {
                return;
            }
            ByteBuf buf = Unpooled.buffer();
            position.encode(buf);
            StreamCodec<ByteBuf, T> codec = (StreamCodec<ByteBuf, T>) getExtraCodec().orElse(null);
            buf.writeBoolean(codec != null && extra != null);
            if (codec != null && extra != null) {
                codec.encode(buf, extra);
            }
            NetworkedParticleEffectPositionData received = NetworkedParticleEffectPositionData.decode(buf);
            T receivedExtra = buf.readBoolean() ? codec.decode(buf) : null;
            act(client, client.random, received, color, receivedExtra);
        }
    }
}
