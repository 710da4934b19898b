// Stand-in for Minecraft's FeatureFlags: only what this mod calls, with plain behaviour.
package net.minecraft.world.flag;

import java.util.Set;

public final class FeatureFlags {
	public static final FeatureFlagSet VANILLA_SET = new FeatureFlagSet(Set.of("vanilla"));
}
