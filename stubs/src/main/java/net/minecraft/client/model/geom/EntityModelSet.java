// Stand-in for Minecraft's EntityModelSet: only what this mod calls; bakes the few layers it names from plain box trees.
package net.minecraft.client.model.geom;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EntityModelSet {

	public ModelPart bakeLayer(ModelLayerLocation layer) {
		if (layer.equals(ModelLayers.BOOK)) {
			return book();
		}
		if (layer.equals(ModelLayers.SHIELD)) {
			return root(Map.of(
					"plate", part(0, 0, 0, box(-6, -11, -2, 12, 22, 1, 0)),
					"handle", part(0, 0, 0, box(-1, -3, -1, 2, 6, 6, 0))));
		}
		if (layer.equals(ModelLayers.PLAYER)) {
			return humanoid(0.0F);
		}
		if (layer.equals(ModelLayers.PLAYER_INNER_ARMOR)) {
			return humanoid(0.5F);
		}
		if (layer.equals(ModelLayers.PLAYER_OUTER_ARMOR)) {
			return humanoid(1.0F);
		}
		throw new IllegalArgumentException("No model for layer " + layer);
	}

	private static ModelPart humanoid(float grow) {
		Map<String, ModelPart> head = new LinkedHashMap<>();
		head.put("hat", part(0, 0, 0, box(-4, -8, -4, 8, 8, 8, grow + 0.5F)));
		Map<String, ModelPart> parts = new LinkedHashMap<>();
		parts.put("head", new ModelPart(List.of(box(-4, -8, -4, 8, 8, 8, grow)), head).setInitialPose(0, 0, 0, 0, 0, 0));
		parts.put("body", part(0, 0, 0, box(-4, 0, -2, 8, 12, 4, grow)));
		parts.put("right_arm", part(-5, 2, 0, box(-3, -2, -2, 4, 12, 4, grow)));
		parts.put("left_arm", part(5, 2, 0, box(-1, -2, -2, 4, 12, 4, grow)));
		parts.put("right_leg", part(-1.9F, 12, 0, box(-2, 0, -2, 4, 12, 4, grow)));
		parts.put("left_leg", part(1.9F, 12, 0, box(-2, 0, -2, 4, 12, 4, grow)));
		return root(parts);
	}

	private static ModelPart book() {
		Map<String, ModelPart> parts = new LinkedHashMap<>();
		parts.put("left_lid", part(0, 0, -1, box(-6, -5, -0.005F, 6, 10, 0.005F, 0)));
		parts.put("right_lid", part(0, 0, 1, box(0, -5, -0.005F, 6, 10, 0.005F, 0)));
		parts.put("seam", part(0, 0, 0, box(-1, -5, 0, 2, 10, 0.005F, 0)));
		parts.put("left_pages", part(0, 0, 0, box(0, -4, -0.99F, 5, 8, 1, 0)));
		parts.put("right_pages", part(0, 0, 0, box(0, -4, -0.01F, 5, 8, 1, 0)));
		parts.put("flip_page1", part(0, 0, 0, box(0, -4, 0, 5, 8, 0.005F, 0)));
		parts.put("flip_page2", part(0, 0, 0, box(0, -4, 0, 5, 8, 0.005F, 0)));
		return root(parts);
	}

	private static ModelPart root(Map<String, ModelPart> children) {
		return new ModelPart(List.of(), children).setInitialPose(0, 0, 0, 0, 0, 0);
	}

	private static ModelPart part(float x, float y, float z, ModelPart.Cube cube) {
		return new ModelPart(List.of(cube), Map.of()).setInitialPose(x, y, z, 0, 0, 0);
	}

	private static ModelPart.Cube box(float x, float y, float z, float w, float h, float d, float grow) {
		return new ModelPart.Cube(x - grow, y - grow, z - grow, x + w + grow, y + h + grow, z + d + grow);
	}
}
