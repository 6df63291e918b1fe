/*
 * Item data component holding one primed flag. A Codec saves it under the key "primed", and a
 * StreamCodec sends it over the network as a single boolean.
 */
package com.branefen.malumarma.data.components;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public record LastRitesStateComponent(boolean primed) {
    public static final Codec<LastRitesStateComponent> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.BOOL.fieldOf("primed").forGetter(LastRitesStateComponent::primed)
    ).apply(instance, LastRitesStateComponent::new));

    /**
     * The network form carries no field names, so it depends only on the order of the getter and
     * constructor.
     */
    public static final StreamCodec<FriendlyByteBuf, LastRitesStateComponent> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.BOOL, LastRitesStateComponent::primed,
                    LastRitesStateComponent::new
            );

}
