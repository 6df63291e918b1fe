/*
 * Weapon data component pairing a rune capacity with the rune stacks fitted to the weapon. It has
 * a Codec for saved data and a hand-written StreamCodec for the network. writeNetwork and
 * readNetwork must agree field for field: capacity, then count, then each stack in list order.
 * equals and hashCode are overridden together, so two components holding matching stacks compare
 * and hash as equal.
 */
package com.branefen.malumarma.data.components;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;

public record RuneDataComponent(int capacity, List<ItemStack> runes) {

    public static final Codec<RuneDataComponent> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.fieldOf("capacity").forGetter(RuneDataComponent::capacity),
            ItemStack.CODEC.listOf().fieldOf("runes").forGetter(RuneDataComponent::runes)
    ).apply(instance, RuneDataComponent::new));

    // Custom StreamCodec to handle the list of ItemStacks over the network
    public static final StreamCodec<RegistryFriendlyByteBuf, RuneDataComponent> STREAM_CODEC =
            StreamCodec.of(RuneDataComponent::writeNetwork, RuneDataComponent::readNetwork);

    private static void writeNetwork(RegistryFriendlyByteBuf buf, RuneDataComponent data) {
        // Capacity is written as is and is not checked against the list size.
        buf.writeVarInt(data.capacity());
        buf.writeVarInt(data.runes().size());
        for (ItemStack rune : data.runes()) {
            ItemStack.STREAM_CODEC.encode(buf, rune);
        }
    }

    private static RuneDataComponent readNetwork(RegistryFriendlyByteBuf buf) {
        int capacity = buf.readVarInt();
        // The count read here bounds the loop; zero gives an empty list.
        int count = buf.readVarInt();
        List<ItemStack> runes = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            runes.add(ItemStack.STREAM_CODEC.decode(buf));
        }
        return new RuneDataComponent(capacity, runes);
    }

    // ItemStack has no value equality, so the runes are compared by item, components and count.
    @Override
    public boolean equals(Object o) {
        return o instanceof RuneDataComponent other && capacity == other.capacity && ItemStack.listMatches(runes, other.runes);
    }

    @Override
    public int hashCode() {
        // Uses the stack-list hash that matches listMatches, so components equal under equals also
        // hash alike; for example, capacity 3 contributes 93 before the list hash is added.
        return 31 * capacity + ItemStack.hashStackList(runes);
    }

}
