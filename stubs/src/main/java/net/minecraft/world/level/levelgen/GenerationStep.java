// Stand-in for Minecraft's GenerationStep: only what this mod calls, with plain behaviour.
package net.minecraft.world.level.levelgen;

public final class GenerationStep {
	public enum Decoration {
		UNDERGROUND_ORES
	}
}
