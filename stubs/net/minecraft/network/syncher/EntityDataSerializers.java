// Stand-in for Minecraft's EntityDataSerializers: serializers for the value kinds entities sync.
package net.minecraft.network.syncher;

import net.minecraft.network.codec.ByteBufCodecs;

public final class EntityDataSerializers {
    public static final EntityDataSerializer<Integer> INT = new EntityDataSerializer<>(ByteBufCodecs.VAR_INT);

    private EntityDataSerializers() {
    }
}
