// Stand-in for Minecraft's Slot: one menu slot holding a stack.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public record Slot(ItemStack item) {
}
