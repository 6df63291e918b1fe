// Stand-in for Minecraft's FeatureFlagRegistry: knows every feature flag.
package net.minecraft.world.flag;

public record FeatureFlagRegistry(FeatureFlagSet allFlags) {
}
