// Stand-in for Minecraft's BlockEntityRenderers: only what this mod calls, plus the host side that creates and runs the renderers.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

public final class BlockEntityRenderers {
	private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?, ?>> PROVIDERS = new LinkedHashMap<>();

	private BlockEntityRenderers() {}

	public static <T extends BlockEntity, S extends BlockEntityRenderState> void register(
			BlockEntityType<? extends T> type, BlockEntityRendererProvider<T, S> provider) {
		PROVIDERS.put(type, provider);
	}

	@SuppressWarnings("unchecked")
	public static <T extends BlockEntity> @Nullable BlockEntityRenderer<T, BlockEntityRenderState> create(
			BlockEntityType<?> type, BlockEntityRendererProvider.Context context) {
		BlockEntityRendererProvider<T, BlockEntityRenderState> provider =
				(BlockEntityRendererProvider<T, BlockEntityRenderState>) PROVIDERS.get(type);
		return provider == null ? null : provider.create(context);
	}

	public static <T extends BlockEntity> boolean submit(T blockEntity, BlockEntityRendererProvider.Context context,
														  float partialTicks, CameraRenderState camera,
														  SubmitNodeCollector collector) {
		BlockEntityRenderer<T, BlockEntityRenderState> renderer = create(blockEntity.getType(), context);
		if (renderer == null) {
			return false;
		}
		BlockEntityRenderState state = renderer.createRenderState();
		renderer.extractRenderState(blockEntity, state, partialTicks, camera.pos, null);
		PoseStack poseStack = new PoseStack();
		Vec3 offset = new Vec3(blockEntity.getBlockPos().getX(), blockEntity.getBlockPos().getY(),
				blockEntity.getBlockPos().getZ()).subtract(camera.pos);
		poseStack.translate(offset.x, offset.y, offset.z);
		renderer.submit(state, poseStack, collector, camera);
		return true;
	}
}
