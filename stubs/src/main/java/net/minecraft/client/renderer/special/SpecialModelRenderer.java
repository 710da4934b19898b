// Stand-in for Minecraft's SpecialModelRenderer: only what this mod calls; an item model drawn by code.
package net.minecraft.client.renderer.special;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.serialization.MapCodec;

import java.util.function.Consumer;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.item.ItemStack;

import org.joml.Vector3fc;
import org.jspecify.annotations.Nullable;

public interface SpecialModelRenderer<T> {

	void submit(@Nullable T argument, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int lightCoords,
				int overlayCoords, boolean hasFoil, int outlineColor);

	void getExtents(Consumer<Vector3fc> output);

	@Nullable T extractArgument(ItemStack stack);

	interface Unbaked {
		MapCodec<? extends Unbaked> type();

		@Nullable SpecialModelRenderer<?> bake(BakingContext context);
	}

	/**
	 * Only the entity model set is passed; Minecraft's baking context also supplies sprites and
	 * other lookups.
	 */
	record BakingContext(EntityModelSet entityModelSet) {}
}
