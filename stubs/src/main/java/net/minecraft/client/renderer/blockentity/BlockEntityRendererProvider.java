// Stand-in for Minecraft's BlockEntityRendererProvider: only what this mod calls, a renderer factory and its context.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.resources.model.sprite.SpriteGetter;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface BlockEntityRendererProvider<T extends BlockEntity, S extends BlockEntityRenderState> {
	BlockEntityRenderer<T, S> create(Context context);

	/**
	 * Holds only models and sprites; Minecraft's context also carries dispatchers, item and entity
	 * renderers, and a font.
	 */
	record Context(EntityModelSet entityModelSet, SpriteGetter sprites) {
		public ModelPart bakeLayer(ModelLayerLocation layer) {
			return entityModelSet.bakeLayer(layer);
		}
	}
}
