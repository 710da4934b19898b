// Stand-in for Minecraft's SimpleContainer: only what this mod calls, with plain behaviour.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
	private final List<ItemStack> items;

	public SimpleContainer(int size) {
		this.items = new ArrayList<>(size);
		for (int i = 0; i < size; i++) this.items.add(ItemStack.EMPTY);
	}

	@Override
	public int getContainerSize() {
		return this.items.size();
	}

	@Override
	public boolean isEmpty() {
		for (ItemStack stack : this.items) {
			if (!stack.isEmpty()) return false;
		}
		return true;
	}

	@Override
	public ItemStack getItem(int slot) {
		return slot >= 0 && slot < this.items.size() ? this.items.get(slot) : ItemStack.EMPTY;
	}

	@Override
	public ItemStack removeItem(int slot, int count) {
		ItemStack stack = getItem(slot);
		if (stack.isEmpty() || count <= 0) return ItemStack.EMPTY;
		ItemStack taken = stack.split(count);
		if (stack.isEmpty()) this.items.set(slot, ItemStack.EMPTY);
		setChanged();
		return taken;
	}

	@Override
	public ItemStack removeItemNoUpdate(int slot) {
		ItemStack stack = getItem(slot);
		if (stack.isEmpty()) return ItemStack.EMPTY;
		this.items.set(slot, ItemStack.EMPTY);
		return stack;
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		this.items.set(slot, stack);
		setChanged();
	}

	@Override
	public void setChanged() {
	}

	@Override
	public void clearContent() {
		for (int i = 0; i < this.items.size(); i++) this.items.set(i, ItemStack.EMPTY);
		setChanged();
	}

	public List<ItemStack> getItems() {
		return List.copyOf(this.items);
	}
}
