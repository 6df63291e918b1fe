// Stand-in for Minecraft's FeatureFlags: the vanilla feature flag registry.
package net.minecraft.world.flag;

import java.util.Set;

public class FeatureFlags {
    public static final FeatureFlagRegistry REGISTRY = new FeatureFlagRegistry(new FeatureFlagSet(Set.of("vanilla")));
    public static final FeatureFlagSet VANILLA_SET = REGISTRY.allFlags();
    public static final FeatureFlagSet DEFAULT_FLAGS = VANILLA_SET;
}
