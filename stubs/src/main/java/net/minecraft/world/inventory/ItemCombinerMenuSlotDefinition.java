// Stand-in for Minecraft's ItemCombinerMenuSlotDefinition: only what this mod calls, with plain behaviour.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;

public final class ItemCombinerMenuSlotDefinition {
	private final List<SlotDefinition> slots;
	private final SlotDefinition resultSlot;

	private ItemCombinerMenuSlotDefinition(List<SlotDefinition> slots, SlotDefinition resultSlot) {
		this.slots = List.copyOf(slots);
		this.resultSlot = resultSlot;
	}

	public static Builder create() {
		return new Builder();
	}

	public List<SlotDefinition> getSlots() {
		return this.slots;
	}

	public SlotDefinition getResultSlot() {
		return this.resultSlot;
	}

	public int getNumOfInputSlots() {
		return this.slots.size();
	}

	public int getResultSlotIndex() {
		return this.resultSlot.slotIndex();
	}

	public List<Integer> getInputSlotIndexes() {
		return this.slots.stream().map(SlotDefinition::slotIndex).toList();
	}

	public record SlotDefinition(int slotIndex, int x, int y, Predicate<ItemStack> mayPlace) {
	}

	public static final class Builder {
		private final List<SlotDefinition> slots = new ArrayList<>();
		private SlotDefinition resultSlot;

		public Builder withSlot(int slotIndex, int x, int y, Predicate<ItemStack> mayPlace) {
			this.slots.add(new SlotDefinition(slotIndex, x, y, mayPlace));
			return this;
		}

		public Builder withResultSlot(int slotIndex, int x, int y) {
			this.resultSlot = new SlotDefinition(slotIndex, x, y, stack -> false);
			return this;
		}

		public ItemCombinerMenuSlotDefinition build() {
			if (this.resultSlot == null) throw new IllegalStateException("No result slot");
			return new ItemCombinerMenuSlotDefinition(this.slots, this.resultSlot);
		}
	}
}
