// Stand-in for Minecraft's FeatureFlagSet: only what this mod calls, with plain behaviour.
package net.minecraft.world.flag;

import java.util.Set;

public record FeatureFlagSet(Set<String> flags) {
	public static FeatureFlagSet of(String... flags) {
		return new FeatureFlagSet(Set.of(flags));
	}

	public boolean contains(String flag) {
		return this.flags.contains(flag);
	}
}
