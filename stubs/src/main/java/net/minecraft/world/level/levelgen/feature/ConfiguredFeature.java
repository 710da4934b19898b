// Stand-in for Minecraft's ConfiguredFeature: only what this mod calls, with plain behaviour.
package net.minecraft.world.level.levelgen.feature;

public final class ConfiguredFeature<FC, F> {
	private ConfiguredFeature() {
	}
}
