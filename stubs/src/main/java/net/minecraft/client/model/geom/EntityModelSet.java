// Stand-in for Minecraft's EntityModelSet: only what this mod calls; bakes the few layers it names from plain box trees.
package net.minecraft.client.model.geom;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EntityModelSet {

	/**
	 * Only the book, shield and player layers bake here, without the texture coordinates
	 * Minecraft's layers carry.
	 */
	public ModelPart bakeLayer(ModelLayerLocation layer) {
		Map<String, ModelPart> parts = new LinkedHashMap<>();
		if (layer.equals(ModelLayers.BOOK)) {
			parts.put("left_lid", part(0, 0, -1, -6, -5, -0.005F, 6, 10, 0.005F, 0));
			parts.put("right_lid", part(0, 0, 1, 0, -5, -0.005F, 6, 10, 0.005F, 0));
			parts.put("seam", part(0, 0, 0, -1, -5, 0, 2, 10, 0.005F, 0));
			parts.put("left_pages", part(0, 0, 0, 0, -4, -0.99F, 5, 8, 1, 0));
			parts.put("right_pages", part(0, 0, 0, 0, -4, -0.01F, 5, 8, 1, 0));
			parts.put("flip_page1", part(0, 0, 0, 0, -4, 0, 5, 8, 0.005F, 0));
			parts.put("flip_page2", part(0, 0, 0, 0, -4, 0, 5, 8, 0.005F, 0));
		} else if (layer.equals(ModelLayers.SHIELD)) {
			parts.put("plate", part(0, 0, 0, -6, -11, -2, 12, 22, 1, 0));
			parts.put("handle", part(0, 0, 0, -1, -3, -1, 2, 6, 6, 0));
		} else if (layer.model().equals(ModelLayers.PLAYER.model())) {
			float grow = layer.equals(ModelLayers.PLAYER) ? 0.0F : layer.equals(ModelLayers.PLAYER_INNER_ARMOR) ? 0.5F : 1.0F;
			ModelPart head = part(0, 0, 0, -4, -8, -4, 8, 8, 8, grow);
			head.children.put("hat", part(0, 0, 0, -4, -8, -4, 8, 8, 8, grow + 0.5F));
			parts.put("head", head);
			parts.put("body", part(0, 0, 0, -4, 0, -2, 8, 12, 4, grow));
			parts.put("right_arm", part(-5, 2, 0, -3, -2, -2, 4, 12, 4, grow));
			parts.put("left_arm", part(5, 2, 0, -1, -2, -2, 4, 12, 4, grow));
			parts.put("right_leg", part(-1.9F, 12, 0, -2, 0, -2, 4, 12, 4, grow));
			parts.put("left_leg", part(1.9F, 12, 0, -2, 0, -2, 4, 12, 4, grow));
		} else {
			throw new IllegalArgumentException("No model for layer " + layer);
		}
		return new ModelPart(List.of(), parts, 0, 0, 0);
	}

	private static ModelPart part(float x, float y, float z, float minX, float minY, float minZ, float w, float h,
			float d, float grow) {
		return new ModelPart(List.of(new ModelPart.Cube(minX - grow, minY - grow, minZ - grow, minX + w + grow,
				minY + h + grow, minZ + d + grow)), new LinkedHashMap<>(), x, y, z);
	}
}
