// Stand-in for Minecraft's BlockEntityRenderState: only what this mod calls, the shared per-frame block entity values.
package net.minecraft.client.renderer.blockentity.state;

import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

public class BlockEntityRenderState {
	public BlockPos blockPos = BlockPos.ZERO;
	public @Nullable BlockState blockState;
	public int lightCoords;
	public ModelFeatureRenderer.@Nullable CrumblingOverlay breakProgress;
}
