// Stand-in for Minecraft's DamageType: the data-driven kind of a damage (message id and exhaustion).
package net.minecraft.world.damagesource;

public record DamageType(String msgId, float exhaustion) {
}
