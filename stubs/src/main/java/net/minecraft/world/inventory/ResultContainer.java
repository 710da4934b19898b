// Stand-in for Minecraft's ResultContainer: only what this mod calls, with plain behaviour.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class ResultContainer extends SimpleContainer {
	public ResultContainer() {
		super(1);
	}

	@Override
	public ItemStack removeItem(int slot, int count) {
		return removeItemNoUpdate(slot);
	}
}
