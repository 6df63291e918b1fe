// Stand-in for Minecraft's Slot: one menu slot holding a stack.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public class Slot {
    private ItemStack stack;

    public Slot(ItemStack stack) {
        this.stack = stack;
    }

    public ItemStack getItem() {
        return stack;
    }

    public void set(ItemStack stack) {
        this.stack = stack;
    }
}
