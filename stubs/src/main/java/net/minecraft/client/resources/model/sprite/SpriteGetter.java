// Stand-in for Minecraft's SpriteGetter: only what this mod calls; resolves a sprite id to its texture file.
package net.minecraft.client.resources.model.sprite;

import net.minecraft.resources.Identifier;

public interface SpriteGetter {
	Identifier get(SpriteId sprite);

	SpriteGetter FILES = sprite -> Identifier.fromNamespaceAndPath(
			sprite.texture().getNamespace(), "textures/" + sprite.texture().getPath() + ".png");
}
