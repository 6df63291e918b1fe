// Stand-in for Minecraft's FeatureFlags: the vanilla feature flag registry.
package net.minecraft.world.flag;

import java.util.Set;

public class FeatureFlags {
    public static final FeatureFlagRegistry REGISTRY = new FeatureFlagRegistry(new FeatureFlagSet(Set.of("vanilla")));
}
