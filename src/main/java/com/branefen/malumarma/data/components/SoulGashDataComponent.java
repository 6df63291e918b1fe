/*
 * Item data component holding a primed flag and a float potency. A Codec saves them under the keys
 * "primed" and "potency", and a StreamCodec sends them over the network.
 */
package com.branefen.malumarma.data.components;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public record SoulGashDataComponent(boolean primed, float potency) {
    public static final Codec<SoulGashDataComponent> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.BOOL.fieldOf("primed").forGetter(SoulGashDataComponent::primed),
            Codec.FLOAT.fieldOf("potency").forGetter(SoulGashDataComponent::potency)
    ).apply(instance, SoulGashDataComponent::new));

    /**
     * The network form writes the boolean and then the float with no field names, so the order of
     * the pairs must match the constructor's parameter order.
     */
    public static final StreamCodec<FriendlyByteBuf, SoulGashDataComponent> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.BOOL, SoulGashDataComponent::primed,
                    ByteBufCodecs.FLOAT, SoulGashDataComponent::potency,
                    SoulGashDataComponent::new
            );

}
