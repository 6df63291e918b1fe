// Stand-in for Blaze3D's VertexConsumer: receives each drawn vertex with its colour (ARGB), overlay and light.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    void addVertex(float x, float y, float z, int color, int overlay, int light);
}
