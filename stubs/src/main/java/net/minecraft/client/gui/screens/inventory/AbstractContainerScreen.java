// Stand-in for Minecraft's AbstractContainerScreen: only what this mod calls, plus drawing slots and clicking them.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
	private static final int LABEL_COLOR = 0xFF404040;

	protected final T menu;
	protected final Component playerInventoryTitle;
	protected int imageWidth = 176;
	protected int imageHeight = 166;
	protected int titleLabelX = 8;
	protected int titleLabelY = 6;
	protected int inventoryLabelX = 8;
	protected int inventoryLabelY = imageHeight - 94;
	protected int leftPos;
	protected int topPos;

	protected AbstractContainerScreen(T menu, Inventory inventory, Component title) {
		super(title);
		this.menu = menu;
		this.playerInventoryTitle = Component.translatable("container.inventory");
	}

	public T getMenu() {
		return menu;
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
		super.extractRenderState(graphics, mouseX, mouseY, partialTick);
		graphics.text(font, title, leftPos + titleLabelX, topPos + titleLabelY, LABEL_COLOR, false);
		graphics.text(font, playerInventoryTitle, leftPos + inventoryLabelX, topPos + inventoryLabelY, LABEL_COLOR, false);
		for (Slot slot : menu.slots) {
			ItemStack stack = slot.getItem();
			graphics.item(stack, leftPos + slot.x, topPos + slot.y);
			graphics.itemDecorations(font, stack, leftPos + slot.x, topPos + slot.y);
		}
		ItemStack carried = menu.getCarried();
		Slot hovered = slotAt(mouseX, mouseY);
		if (carried.isEmpty() && hovered != null && hovered.hasItem()) {
			graphics.setTooltipForNextFrame(font, hovered.getItem(), mouseX, mouseY);
		}
		if (!carried.isEmpty()) {
			graphics.item(carried, mouseX - 8, mouseY - 8);
		}
	}

	protected @Nullable Slot slotAt(double mouseX, double mouseY) {
		for (Slot slot : menu.slots) {
			int x = leftPos + slot.x;
			int y = topPos + slot.y;
			if (mouseX >= x - 1 && mouseX < x + 17 && mouseY >= y - 1 && mouseY < y + 17) {
				return slot;
			}
		}
		return null;
	}

	@Override
	public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
		Slot slot = slotAt(event.x(), event.y());
		if (slot == null || (event.button() != 0 && event.button() != 1) || minecraft.player == null) {
			return super.mouseClicked(event, doubleClick);
		}
		ClickType type = event.hasShiftDown() ? ClickType.QUICK_MOVE : ClickType.PICKUP;
		int slotId = menu.slots.indexOf(slot);
		menu.clicked(slotId, event.button(), type, minecraft.player);
		ServerPlayer remote = minecraft.getServerPlayer();
		if (remote != null && remote.containerMenu != null && remote.containerMenu.containerId == menu.containerId) {
			remote.containerMenu.clicked(slotId, event.button(), type, remote);
		}
		return true;
	}

	@Override
	public void onClose() {
		ServerPlayer remote = minecraft.getServerPlayer();
		if (remote != null && remote.containerMenu != null && remote.containerMenu.containerId == menu.containerId) {
			remote.containerMenu.removed(remote);
			remote.containerMenu = null;
		}
		super.onClose();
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
