// Stand-in for Minecraft's EntityDataSerializers: serializers for the value kinds entities sync.
package net.minecraft.network.syncher;

public final class EntityDataSerializers {
    public static final EntityDataSerializer<Integer> INT = new EntityDataSerializer<>();

    private EntityDataSerializers() {
    }
}
