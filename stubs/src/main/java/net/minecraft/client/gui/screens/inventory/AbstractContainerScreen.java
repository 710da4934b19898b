// Stand-in for Minecraft's AbstractContainerScreen: only what this mod calls, plus drawing slots and clicking them.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
	protected final T menu;
	protected int imageWidth = 176;
	protected int imageHeight = 166;
	protected int titleLabelX = 8;
	protected int titleLabelY = 6;
	protected int leftPos;
	protected int topPos;

	protected AbstractContainerScreen(T menu, Inventory inventory, Component title) {
		super(title);
		this.menu = menu;
	}

	@Override
	protected void init() {
		leftPos = (width - imageWidth) / 2;
		topPos = (height - imageHeight) / 2;
	}

	protected abstract void extractBg(GuiGraphicsExtractor graphics, float partialTick, int mouseX, int mouseY);

	@Override
	public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		super.extractBackground(graphics, mouseX, mouseY, partialTick);
		extractBg(graphics, partialTick, mouseX, mouseY);
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		graphics.text(font, title, leftPos + titleLabelX, topPos + titleLabelY, 0xFF404040, false);
		// The label sits at a fixed offset here; Minecraft reads it from inventoryLabelX and
		// inventoryLabelY, which default to the same place.
		graphics.text(font, Component.translatable("container.inventory"), leftPos + 8, topPos + imageHeight - 94,
				0xFF404040, false);
		for (Slot slot : menu.slots) {
			graphics.item(slot.getItem(), leftPos + slot.x, topPos + slot.y);
			graphics.itemDecorations(font, slot.getItem(), leftPos + slot.x, topPos + slot.y);
		}
		graphics.item(menu.getCarried(), mouseX - 8, mouseY - 8);
	}

	@Override
	public void removed() {
		if (minecraft.player != null) {
			menu.removed(minecraft.player);
			if (minecraft.player.containerMenu == menu) {
				minecraft.player.containerMenu = null;
			}
		}
	}
}
