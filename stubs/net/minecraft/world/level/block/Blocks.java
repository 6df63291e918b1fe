// Stand-in for Minecraft's Blocks: air and a few vanilla blocks of known hardness, registered under minecraft ids at class load.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
    public static final Block AIR = register("air", BlockBehaviour.Properties.of());
    public static final Block OBSIDIAN = register("obsidian", BlockBehaviour.Properties.of().strength(50f, 1200f).requiresCorrectToolForDrops());
    public static final Block BEDROCK = register("bedrock", BlockBehaviour.Properties.of().strength(-1f, 3600000f));

    private static Block register(String name, BlockBehaviour.Properties properties) {
        Block block = new Block(properties);
        BuiltInRegistries.BLOCK.register(ResourceLocation.fromNamespaceAndPath("minecraft", name), block);
        return block;
    }
}
