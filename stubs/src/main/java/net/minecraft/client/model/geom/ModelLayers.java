// Stand-in for Minecraft's ModelLayers: only the layers this mod (and the host armor layer) bakes.
package net.minecraft.client.model.geom;

import net.minecraft.resources.Identifier;

public final class ModelLayers {
	public static final ModelLayerLocation BOOK = create("book", "main");
	public static final ModelLayerLocation SHIELD = create("shield", "main");
	public static final ModelLayerLocation PLAYER = create("player", "main");
	public static final ModelLayerLocation PLAYER_INNER_ARMOR = create("player", "inner_armor");
	public static final ModelLayerLocation PLAYER_OUTER_ARMOR = create("player", "outer_armor");

	private static ModelLayerLocation create(String model, String layer) {
		return new ModelLayerLocation(Identifier.withDefaultNamespace(model), layer);
	}
}
