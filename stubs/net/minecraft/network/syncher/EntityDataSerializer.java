// Stand-in for Minecraft's EntityDataSerializer: the kind of a synced entity value (nothing is sent over a network here).
package net.minecraft.network.syncher;

public final class EntityDataSerializer<T> {
}
