// Stand-in for Minecraft's Container: only what this mod calls, with plain behaviour.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
	int getContainerSize();

	ItemStack getItem(int slot);

	ItemStack removeItem(int slot, int count);

	ItemStack removeItemNoUpdate(int slot);

	void setItem(int slot, ItemStack stack);

	void setChanged();

	default int getMaxStackSize() {
		return 99;
	}

	default int getMaxStackSize(ItemStack stack) {
		return Math.min(getMaxStackSize(), stack.getMaxStackSize());
	}
}
