// Stand-in for Minecraft's Inventory: only what this mod calls, with plain behaviour.
package net.minecraft.world.entity.player;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

import java.util.Arrays;

public class Inventory implements Container {
	public static final int INVENTORY_SIZE = 36;
	public static final int SELECTION_SIZE = 9;

	public final Player player;
	private final ItemStack[] items = new ItemStack[INVENTORY_SIZE];
	private int selected;

	public Inventory(Player player) {
		this.player = player;
		Arrays.fill(items, ItemStack.EMPTY);
	}

	public int getSelectedSlot() {
		return selected;
	}

	public void setSelectedSlot(int slot) {
		if (slot >= 0 && slot < SELECTION_SIZE) {
			selected = slot;
			player.mainHandSlotChanged();
		}
	}

	public ItemStack getSelectedItem() {
		return items[selected];
	}

	public void setSelectedItem(ItemStack stack) {
		setItem(selected, stack);
	}

	public boolean add(ItemStack stack) {
		if (stack.isEmpty()) {
			return false;
		}
		for (int i = 0; i < INVENTORY_SIZE && !stack.isEmpty(); i++) {
			ItemStack existing = items[i];
			if (!existing.isEmpty() && ItemStack.isSameItemSameComponents(existing, stack)) {
				int room = getMaxStackSize(existing) - existing.getCount();
				int moved = Math.min(room, stack.getCount());
				if (moved > 0) {
					existing.grow(moved);
					stack.shrink(moved);
					setChanged();
				}
			}
		}
		for (int i = 0; i < INVENTORY_SIZE && !stack.isEmpty(); i++) {
			if (items[i].isEmpty()) {
				int moved = Math.min(getMaxStackSize(stack), stack.getCount());
				ItemStack placed = stack.copy();
				placed.setCount(moved);
				stack.shrink(moved);
				setItem(i, placed);
			}
		}
		return stack.isEmpty();
	}

	@Override
	public int getContainerSize() {
		return INVENTORY_SIZE;
	}

	@Override
	public boolean isEmpty() {
		for (ItemStack stack : items) {
			if (!stack.isEmpty()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public ItemStack getItem(int slot) {
		return slot >= 0 && slot < INVENTORY_SIZE ? items[slot] : ItemStack.EMPTY;
	}

	@Override
	public ItemStack removeItem(int slot, int count) {
		ItemStack stack = getItem(slot);
		if (stack.isEmpty() || count <= 0) {
			return ItemStack.EMPTY;
		}
		ItemStack taken = stack.copy();
		taken.setCount(Math.min(count, stack.getCount()));
		stack.shrink(taken.getCount());
		if (stack.isEmpty()) {
			setItem(slot, ItemStack.EMPTY);
		} else {
			setChanged();
		}
		return taken;
	}

	@Override
	public ItemStack removeItemNoUpdate(int slot) {
		ItemStack stack = getItem(slot);
		if (slot >= 0 && slot < INVENTORY_SIZE) {
			items[slot] = ItemStack.EMPTY;
		}
		return stack;
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		if (slot >= 0 && slot < INVENTORY_SIZE) {
			items[slot] = stack;
			if (slot == selected) {
				player.mainHandSlotChanged();
			}
		}
	}

	@Override
	public void setChanged() {
	}

	@Override
	public boolean stillValid(Player player) {
		return player == this.player && player.isAlive();
	}

	@Override
	public void clearContent() {
		for (int i = 0; i < INVENTORY_SIZE; i++) {
			setItem(i, ItemStack.EMPTY);
		}
	}
}
