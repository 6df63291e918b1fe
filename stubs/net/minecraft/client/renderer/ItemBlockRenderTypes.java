// Stand-in for Minecraft's ItemBlockRenderTypes: the render layer chosen per block (solid unless set).
package net.minecraft.client.renderer;

import net.minecraft.world.level.block.Block;

import java.util.HashMap;
import java.util.Map;

public class ItemBlockRenderTypes {
    private static final Map<Block, RenderType> LAYERS = new HashMap<>();

    public static void setRenderLayer(Block block, RenderType renderType) {
        LAYERS.put(block, renderType);
    }

    public static RenderType getChunkRenderType(Block block) {
        return LAYERS.getOrDefault(block, RenderType.solid());
    }
}
