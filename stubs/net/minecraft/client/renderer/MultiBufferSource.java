// Stand-in for Minecraft's MultiBufferSource: hands out a buffer per RenderType; Recording keeps what was drawn.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType renderType);

    /**
     * Recording is not part of Minecraft; it records every requested RenderType and each drawn
     * vertex.
     */
    class Recording implements MultiBufferSource {
        public final List<RenderType> requested = new ArrayList<>();
        public final List<Vertex> drawn = new ArrayList<>();

        public record Vertex(RenderType renderType, float x, float y, float z, int color, int overlay, int light) {
        }

        @Override
        public VertexConsumer getBuffer(RenderType renderType) {
            requested.add(renderType);
            return (x, y, z, color, overlay, light) -> drawn.add(new Vertex(renderType, x, y, z, color, overlay, light));
        }
    }
}
