// Stand-in for Minecraft's sprite id (EnchantTableRenderer.BOOK_TEXTURE's type): a texture inside an atlas.
package net.minecraft.client.resources.model.sprite;

import net.minecraft.resources.Identifier;

public record SpriteId(Identifier atlasLocation, Identifier texture) {}
