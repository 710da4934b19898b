// Stand-in for Minecraft's ItemCombinerScreen: only what this mod calls, the combiner's textured background.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ItemCombinerMenu;

public abstract class ItemCombinerScreen<T extends ItemCombinerMenu> extends AbstractContainerScreen<T> {
	private final Identifier menuResource;

	public ItemCombinerScreen(T menu, Inventory inventory, Component title, Identifier menuResource) {
		super(menu, inventory, title);
		this.menuResource = menuResource;
	}

	@Override
	protected void extractBg(GuiGraphicsExtractor graphics, float partialTick, int mouseX, int mouseY) {
		graphics.blit(menuResource, leftPos, topPos, imageWidth, imageHeight);
		extractErrorIcon(graphics, leftPos, topPos);
	}

	protected abstract void extractErrorIcon(GuiGraphicsExtractor graphics, int xo, int yo);
}
