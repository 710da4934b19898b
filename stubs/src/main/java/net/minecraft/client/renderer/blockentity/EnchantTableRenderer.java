// Stand-in for Minecraft's EnchantTableRenderer: only what this mod calls, the book texture.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.resources.model.sprite.SpriteId;
import net.minecraft.resources.Identifier;

public final class EnchantTableRenderer {
	public static final SpriteId BOOK_TEXTURE = new SpriteId(
			Identifier.withDefaultNamespace("textures/atlas/blocks.png"),
			Identifier.withDefaultNamespace("entity/enchanting_table_book"));
}
