// Stand-in for Minecraft's NoDataSpecialModelRenderer: only what this mod calls; a special renderer that reads nothing from the stack.
package net.minecraft.client.renderer.special;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

public interface NoDataSpecialModelRenderer extends SpecialModelRenderer<Void> {

	void submit(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int lightCoords, int overlayCoords,
				boolean hasFoil, int outlineColor);

	@Override
	default void submit(@Nullable Void argument, PoseStack poseStack, SubmitNodeCollector submitNodeCollector,
						int lightCoords, int overlayCoords, boolean hasFoil, int outlineColor) {
		submit(poseStack, submitNodeCollector, lightCoords, overlayCoords, hasFoil, outlineColor);
	}

	@Override
	default @Nullable Void extractArgument(ItemStack stack) {
		return null;
	}

	interface Unbaked extends SpecialModelRenderer.Unbaked {}
}
