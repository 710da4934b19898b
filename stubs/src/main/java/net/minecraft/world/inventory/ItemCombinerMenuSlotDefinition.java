// Stand-in for Minecraft's ItemCombinerMenuSlotDefinition: only what this mod calls, with plain behaviour.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;

public final class ItemCombinerMenuSlotDefinition {
	final List<SlotDefinition> slots = new ArrayList<>();
	SlotDefinition resultSlot;

	public static ItemCombinerMenuSlotDefinition create() {
		return new ItemCombinerMenuSlotDefinition();
	}

	public ItemCombinerMenuSlotDefinition withSlot(int slotIndex, int x, int y, Predicate<ItemStack> mayPlace) {
		this.slots.add(new SlotDefinition(slotIndex, x, y, mayPlace));
		return this;
	}

	public ItemCombinerMenuSlotDefinition withResultSlot(int slotIndex, int x, int y) {
		this.resultSlot = new SlotDefinition(slotIndex, x, y, stack -> false);
		return this;
	}

	/**
	 * Returns this same mutable object; vanilla builds a separate definition from its Builder.
	 */
	public ItemCombinerMenuSlotDefinition build() {
		return this;
	}

	record SlotDefinition(int slotIndex, int x, int y, Predicate<ItemStack> mayPlace) {
	}
}
