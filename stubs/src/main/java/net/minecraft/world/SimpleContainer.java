// Stand-in for Minecraft's SimpleContainer: only what this mod calls, with plain behaviour.
package net.minecraft.world;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
	private final ItemStack[] items;

	public SimpleContainer(int size) {
		this.items = new ItemStack[size];
		clearContent();
	}

	@Override
	public int getContainerSize() {
		return this.items.length;
	}

	@Override
	public ItemStack getItem(int slot) {
		return this.items[slot];
	}

	@Override
	public ItemStack removeItem(int slot, int count) {
		ItemStack taken = this.items[slot].split(count);
		setChanged();
		return taken;
	}

	@Override
	public ItemStack removeItemNoUpdate(int slot) {
		ItemStack stack = this.items[slot];
		this.items[slot] = ItemStack.EMPTY;
		return stack;
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		this.items[slot] = stack;
		setChanged();
	}

	/**
	 * Empty here; Minecraft's SimpleContainer notifies its registered listeners.
	 */
	@Override
	public void setChanged() {
	}

	public void clearContent() {
		Arrays.fill(this.items, ItemStack.EMPTY);
	}
}
