// Stand-in for Minecraft's CubeDeformation: grows a box by the same amount on each side.
package net.minecraft.client.model.geom.builders;

public record CubeDeformation(float grow) {
}
