// Stand-in for Minecraft's ResultContainer: only what this mod calls, with plain behaviour.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class ResultContainer implements Container {
	private ItemStack result = ItemStack.EMPTY;

	@Override
	public int getContainerSize() {
		return 1;
	}

	@Override
	public boolean isEmpty() {
		return this.result.isEmpty();
	}

	@Override
	public ItemStack getItem(int slot) {
		return this.result;
	}

	@Override
	public ItemStack removeItem(int slot, int count) {
		ItemStack taken = this.result;
		this.result = ItemStack.EMPTY;
		return taken;
	}

	@Override
	public ItemStack removeItemNoUpdate(int slot) {
		return removeItem(slot, 0);
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		this.result = stack;
	}

	@Override
	public void setChanged() {
	}

	@Override
	public void clearContent() {
		this.result = ItemStack.EMPTY;
	}
}
