// Stand-in for Minecraft's Display: only what this mod calls, with plain behaviour.
package net.minecraft.world.entity;

import com.mojang.math.Transformation;

import net.minecraft.util.Brightness;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Display extends Entity {
	public Display(EntityType<?> type, Level level) {
		super(type, level);
	}

	private int glowColorOverride = -1;

	/**
	 * Ignored here, like setBrightnessOverride below; Minecraft's Display stores both values in
	 * its synced entity data.
	 */
	public void setTransformation(Transformation transformation) {
	}

	public int getGlowColorOverride() {
		return glowColorOverride;
	}

	public void setGlowColorOverride(int color) {
		this.glowColorOverride = color;
	}

	public void setBrightnessOverride(Brightness brightness) {
	}

	public static class BlockDisplay extends Display {
		private BlockState blockState = Blocks.AIR.defaultBlockState();

		public BlockDisplay(EntityType<?> type, Level level) {
			super(type, level);
		}

		public BlockState getBlockState() {
			return blockState;
		}

		public void setBlockState(BlockState blockState) {
			this.blockState = blockState;
		}
	}
}
