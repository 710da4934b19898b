// Stand-in for Minecraft's BlockEntityRenderers: only what this mod calls, plus the host side that creates and runs the renderers.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class BlockEntityRenderers {
	private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?, ?>> PROVIDERS = new HashMap<>();

	public static <T extends BlockEntity, S extends BlockEntityRenderState> void register(
			BlockEntityType<? extends T> type, BlockEntityRendererProvider<T, S> provider) {
		PROVIDERS.put(type, provider);
	}

	@SuppressWarnings("unchecked")
	public static <T extends BlockEntity> boolean submit(T blockEntity, BlockEntityRendererProvider.Context context,
			float partialTicks, CameraRenderState camera, SubmitNodeCollector collector) {
		var provider = (BlockEntityRendererProvider<T, BlockEntityRenderState>) PROVIDERS.get(blockEntity.getType());
		if (provider == null) {
			return false;
		}
		// A new renderer is built on every call, whereas Minecraft builds each one once when
		// resources reload; there is no distance or visibility check, and a type with no provider
		// just gives false.
		BlockEntityRenderer<T, BlockEntityRenderState> renderer = provider.create(context);
		BlockEntityRenderState state = renderer.createRenderState();
		renderer.extractRenderState(blockEntity, state, partialTicks, camera.pos, null);
		PoseStack poseStack = new PoseStack();
		BlockPos pos = blockEntity.getBlockPos();
		poseStack.translate((float) (pos.getX() - camera.pos.x), (float) (pos.getY() - camera.pos.y),
				(float) (pos.getZ() - camera.pos.z));
		renderer.submit(state, poseStack, collector, camera);
		return true;
	}
}
