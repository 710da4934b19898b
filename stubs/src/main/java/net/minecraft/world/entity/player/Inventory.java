// Stand-in for Minecraft's Inventory: only what this mod calls, with plain behaviour.
package net.minecraft.world.entity.player;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

import java.util.Arrays;

/**
 * Holds only the 36 main slots, so getContainerSize gives 36 where vanilla also counts armour and
 * offhand slots, and setChanged does nothing.
 */
public class Inventory implements Container {
	public final Player player;
	private final ItemStack[] items = new ItemStack[36];
	private int selected;

	public Inventory(Player player) {
		this.player = player;
		Arrays.fill(items, ItemStack.EMPTY);
	}

	public ItemStack getSelectedItem() {
		return items[selected];
	}

	public void setSelectedItem(ItemStack stack) {
		setItem(selected, stack);
	}

	public boolean add(ItemStack stack) {
		for (ItemStack existing : items) {
			if (!existing.isEmpty() && ItemStack.isSameItemSameComponents(existing, stack)) {
				int moved = Math.max(0, Math.min(existing.getMaxStackSize() - existing.getCount(), stack.getCount()));
				existing.grow(moved);
				stack.shrink(moved);
			}
		}
		for (int i = 0; i < items.length && !stack.isEmpty(); i++) {
			if (items[i].isEmpty()) {
				setItem(i, stack.split(stack.getMaxStackSize()));
			}
		}
		return stack.isEmpty();
	}

	public int getContainerSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public ItemStack removeItem(int slot, int count) {
		ItemStack taken = items[slot].split(count);
		if (items[slot].isEmpty()) {
			setItem(slot, ItemStack.EMPTY);
		}
		return taken;
	}

	public ItemStack removeItemNoUpdate(int slot) {
		ItemStack stack = items[slot];
		items[slot] = ItemStack.EMPTY;
		return stack;
	}

	public void setItem(int slot, ItemStack stack) {
		items[slot] = stack;
		if (slot == selected) {
			player.mainHandSlotChanged();
		}
	}

	public void setChanged() {
	}
}
