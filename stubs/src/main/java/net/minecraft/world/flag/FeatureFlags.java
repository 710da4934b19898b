// Stand-in for Minecraft's FeatureFlags: only what this mod calls, with plain behaviour.
package net.minecraft.world.flag;

public final class FeatureFlags {
	public static final FeatureFlagSet VANILLA_SET = FeatureFlagSet.of("vanilla");
	public static final FeatureFlagSet DEFAULT_FLAGS = VANILLA_SET;

	private FeatureFlags() {
	}
}
