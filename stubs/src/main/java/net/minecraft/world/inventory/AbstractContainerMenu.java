// Stand-in for Minecraft's AbstractContainerMenu: only what this mod calls, with plain behaviour.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

/**
 * Keeps the slots and the carried stack and handles only pickup and quick-move clicks; every other
 * click type is ignored.
 */
public abstract class AbstractContainerMenu {
	public final List<Slot> slots = new ArrayList<>();
	private final @Nullable MenuType<?> menuType;
	private ItemStack carried = ItemStack.EMPTY;

	protected AbstractContainerMenu(@Nullable MenuType<?> menuType) {
		this.menuType = menuType;
	}

	public MenuType<?> getType() {
		return this.menuType;
	}

	protected Slot addSlot(Slot slot) {
		this.slots.add(slot);
		return slot;
	}

	protected void addStandardInventorySlots(Container inventory, int left, int top) {
		for (int i = 9; i < 36; i++) {
			addSlot(new Slot(inventory, i, left + i % 9 * 18, top + (i / 9 - 1) * 18));
		}
		for (int i = 0; i < 9; i++) {
			addSlot(new Slot(inventory, i, left + i * 18, top + 58));
		}
	}

	public Slot getSlot(int index) {
		return this.slots.get(index);
	}

	public abstract ItemStack quickMoveStack(Player player, int index);

	public abstract boolean stillValid(Player player);

	public void slotsChanged(Container container) {
	}

	public ItemStack getCarried() {
		return this.carried;
	}

	public void removed(Player player) {
		giveBack(player, this.carried);
		this.carried = ItemStack.EMPTY;
	}

	protected void clearContainer(Player player, Container container) {
		for (int i = 0; i < container.getContainerSize(); i++) {
			giveBack(player, container.removeItemNoUpdate(i));
		}
	}

	private static void giveBack(Player player, ItemStack stack) {
		if (!player.getInventory().add(stack) && !stack.isEmpty() && player.level() instanceof ServerLevel level) {
			player.spawnAtLocation(level, stack);
		}
	}

	protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean backwards) {
		int before = stack.getCount();
		for (int pass = 0; pass < 2; pass++) {
			for (int i = start; i < end; i++) {
				Slot slot = this.slots.get(backwards ? start + end - 1 - i : i);
				if (slot.hasItem() == (pass == 0)) slot.safeInsert(stack, stack.getCount());
			}
		}
		return stack.getCount() != before;
	}

	public void clicked(int slotId, int button, ClickType clickType, Player player) {
		// Vanilla sends slot id -999 for clicks outside the window, to drop the carried stack;
		// this stub indexes the list directly, so such ids throw.
		Slot slot = this.slots.get(slotId);
		ItemStack inSlot = slot.getItem();
		if (clickType == ClickType.QUICK_MOVE) {
			if (!slot.mayPickup(player)) return;
			ItemStack moved = quickMoveStack(player, slotId);
			while (!moved.isEmpty() && slot.getItem().is(moved.getItem())) {
				moved = quickMoveStack(player, slotId);
			}
		} else if (clickType == ClickType.PICKUP) {
			if (this.carried.isEmpty()) {
				if (!inSlot.isEmpty() && slot.mayPickup(player)) {
					this.carried = slot.remove(button == 0 ? inSlot.getCount() : (inSlot.getCount() + 1) / 2);
					slot.onTake(player, this.carried);
				}
			} else if (slot.mayPlace(this.carried)) {
				if (inSlot.isEmpty() || ItemStack.isSameItemSameComponents(inSlot, this.carried)) {
					slot.safeInsert(this.carried, button == 0 ? this.carried.getCount() : 1);
				} else if (slot.mayPickup(player) && this.carried.getCount() <= slot.getMaxStackSize(this.carried)) {
					slot.setByPlayer(this.carried);
					this.carried = inSlot;
				}
			} else if (slot.mayPickup(player) && ItemStack.isSameItemSameComponents(inSlot, this.carried)
					&& inSlot.getCount() + this.carried.getCount() <= this.carried.getMaxStackSize()) {
				ItemStack taken = slot.remove(inSlot.getCount());
				this.carried.grow(taken.getCount());
				slot.onTake(player, taken);
			}
		}
	}
}
