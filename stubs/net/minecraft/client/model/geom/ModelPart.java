// Stand-in for Minecraft's ModelPart: a posed part with boxes and named children; render emits each box's faces.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public class ModelPart {
    // Corners of each face as indices into the box's 8 corners (bit 0: max x, bit 1: max y, bit 2: max z).
    private static final int[][] FACES = {{0, 1, 5, 4}, {2, 6, 7, 3}, {0, 2, 3, 1}, {4, 5, 7, 6}, {0, 4, 6, 2}, {1, 3, 7, 5}};
    public float x, y, z, xRot, yRot, zRot;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public record Cube(float minX, float minY, float minZ, float maxX, float maxY, float maxZ, int u, int v) {
    }

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public ModelPart getChild(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    public void setPose(PartPose pose) {
        x = pose.x(); y = pose.y(); z = pose.z();
        xRot = pose.xRot(); yRot = pose.yRot(); zRot = pose.zRot();
    }

    public void translateAndRotate(PoseStack poseStack) {
        poseStack.translate(x / 16f, y / 16f, z / 16f);
        poseStack.rotateZ(zRot);
        poseStack.rotateY(yRot);
        poseStack.rotateX(xRot);
    }

    /**
     * Draws every box of every part without UVs or normals, unlike Minecraft, which skips parts
     * marked invisible and writes each vertex's texture coordinates and normal.
     */
    public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        poseStack.pushPose();
        translateAndRotate(poseStack);
        PoseStack.Pose pose = poseStack.last();
        for (Cube c : cubes) {
            for (int[] face : FACES) {
                for (int corner : face) {
                    float[] p = pose.transform(((corner & 1) == 0 ? c.minX : c.maxX) / 16f,
                            ((corner & 2) == 0 ? c.minY : c.maxY) / 16f, ((corner & 4) == 0 ? c.minZ : c.maxZ) / 16f);
                    buffer.addVertex(p[0], p[1], p[2], color, packedOverlay, packedLight);
                }
            }
        }
        for (ModelPart child : children.values()) child.render(poseStack, buffer, packedLight, packedOverlay, color);
        poseStack.popPose();
    }
}
