// Stand-in for Blaze3D's PoseStack: a stack of 3x4 affine matrices that model parts transform their vertices by.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Pose(new float[]{1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0}));
    }

    public void pushPose() {
        poses.push(new Pose(last().m.clone()));
    }

    public void popPose() {
        if (poses.size() == 1) throw new IllegalStateException("popPose without pushPose");
        poses.pop();
    }

    public Pose last() {
        return poses.peek();
    }

    public void translate(double x, double y, double z) {
        mul(1, 0, 0, (float) x, 0, 1, 0, (float) y, 0, 0, 1, (float) z);
    }

    public void rotateX(float rad) {
        float c = (float) Math.cos(rad), s = (float) Math.sin(rad);
        mul(1, 0, 0, 0, 0, c, -s, 0, 0, s, c, 0);
    }

    public void rotateY(float rad) {
        float c = (float) Math.cos(rad), s = (float) Math.sin(rad);
        mul(c, 0, s, 0, 0, 1, 0, 0, -s, 0, c, 0);
    }

    public void rotateZ(float rad) {
        float c = (float) Math.cos(rad), s = (float) Math.sin(rad);
        mul(c, -s, 0, 0, s, c, 0, 0, 0, 0, 1, 0);
    }

    // Post-multiplies the top matrix by the given row-major 3x4 affine matrix.
    private void mul(float... b) {
        float[] a = last().m, r = new float[12];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                float v = a[i * 4] * b[j] + a[i * 4 + 1] * b[4 + j] + a[i * 4 + 2] * b[8 + j];
                r[i * 4 + j] = j == 3 ? v + a[i * 4 + 3] : v;
            }
        }
        System.arraycopy(r, 0, a, 0, 12);
    }

    /**
     * This stub's Pose keeps only a row-major 3x4 position matrix and no normal matrix, unlike
     * Minecraft's PoseStack.Pose, which holds a 4x4 pose matrix and a 3x3 normal matrix.
     */
    public static final class Pose {
        final float[] m;

        Pose(float[] m) {
            this.m = m;
        }

        public float[] transform(float x, float y, float z) {
            float[] out = new float[3];
            for (int i = 0; i < 3; i++) out[i] = m[i * 4] * x + m[i * 4 + 1] * y + m[i * 4 + 2] * z + m[i * 4 + 3];
            return out;
        }
    }
}
