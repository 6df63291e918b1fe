// Stand-in for Minecraft's BlockEntityType: the kind of a block entity (the mod registers none).
package net.minecraft.world.level.block.entity;

public class BlockEntityType<T> {
}
