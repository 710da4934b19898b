// Stand-in for Minecraft's Heightmap: only what this mod calls, with plain behaviour.
package net.minecraft.world.level.levelgen;

import net.minecraft.world.level.block.state.BlockState;

public final class Heightmap {
	private Heightmap() {
	}

	public enum Types {
		WORLD_SURFACE,
		MOTION_BLOCKING,
		MOTION_BLOCKING_NO_LEAVES;

		public boolean isOpaque(BlockState state) {
			return this == WORLD_SURFACE ? !state.isAir() : state.blocksMotion();
		}
	}
}
