// Stand-in for Lodestone's NetworkedParticleEffectPositionData: where a networked effect plays.
package team.lodestar.lodestone.systems.network.particle;

import io.netty.buffer.ByteBuf;
import net.minecraft.world.phys.Vec3;

public class NetworkedParticleEffectPositionData {
    private final double x, y, z;

    public NetworkedParticleEffectPositionData(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public NetworkedParticleEffectPositionData(Vec3 pos) {
        this(pos.x, pos.y, pos.z);
    }

    public double getPosX() {
        return x;
    }

    public double getPosY() {
        return y;
    }

    public double getPosZ() {
        return z;
    }

    public Vec3 getAsVector() {
        return new Vec3(x, y, z);
    }

    public void encode(ByteBuf buf) {
        buf.writeDouble(x).writeDouble(y).writeDouble(z);
    }

    public static NetworkedParticleEffectPositionData decode(ByteBuf buf) {
        return new NetworkedParticleEffectPositionData(buf.readDouble(), buf.readDouble(), buf.readDouble());
    }
}
