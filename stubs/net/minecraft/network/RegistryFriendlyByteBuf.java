// Stand-in for Minecraft's RegistryFriendlyByteBuf: a FriendlyByteBuf for codecs that may name registry entries
// (the registries are global here, so the buffer need not keep them).
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.core.RegistryAccess;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
    public RegistryFriendlyByteBuf(ByteBuf source, RegistryAccess registryAccess) {
        super(source);
    }
}
