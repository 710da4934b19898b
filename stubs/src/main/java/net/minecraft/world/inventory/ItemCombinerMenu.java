// Stand-in for Minecraft's ItemCombinerMenu: only what this mod calls, with plain behaviour.
package net.minecraft.world.inventory;

import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

public abstract class ItemCombinerMenu extends AbstractContainerMenu {
	private static final int INVENTORY_SLOTS = 27;
	private static final int HOTBAR_SLOTS = 9;

	protected final ContainerLevelAccess access;
	protected final Player player;
	protected final Container inputSlots;
	protected final ResultContainer resultSlots = new ResultContainer();
	private final List<Integer> inputSlotIndexes;
	private final int resultSlotIndex;

	protected ItemCombinerMenu(@Nullable MenuType<?> menuType, int containerId, Inventory inventory,
			ContainerLevelAccess access, ItemCombinerMenuSlotDefinition definition) {
		super(menuType, containerId);
		this.access = access;
		this.player = inventory.player;
		this.inputSlots = new SimpleContainer(definition.getNumOfInputSlots()) {
			@Override
			public void setChanged() {
				super.setChanged();
				ItemCombinerMenu.this.slotsChanged(this);
			}
		};
		this.inputSlotIndexes = definition.getInputSlotIndexes();
		this.resultSlotIndex = definition.getResultSlotIndex();
		for (ItemCombinerMenuSlotDefinition.SlotDefinition slot : definition.getSlots()) {
			addSlot(new Slot(this.inputSlots, slot.slotIndex(), slot.x(), slot.y()) {
				@Override
				public boolean mayPlace(ItemStack stack) {
					return slot.mayPlace().test(stack);
				}
			});
		}
		ItemCombinerMenuSlotDefinition.SlotDefinition result = definition.getResultSlot();
		addSlot(new Slot(this.resultSlots, result.slotIndex(), result.x(), result.y()) {
			@Override
			public boolean mayPlace(ItemStack stack) {
				return false;
			}

			@Override
			public boolean mayPickup(Player player) {
				return ItemCombinerMenu.this.mayPickup(player, hasItem());
			}

			@Override
			public void onTake(Player player, ItemStack stack) {
				ItemCombinerMenu.this.onTake(player, stack);
			}
		});
		addStandardInventorySlots(inventory, 8, 84);
	}

	protected abstract boolean mayPickup(Player player, boolean hasItem);

	protected abstract void onTake(Player player, ItemStack stack);

	protected abstract boolean isValidBlock(BlockState state);

	public abstract void createResult();

	protected boolean canMoveIntoInputSlots(ItemStack stack) {
		return true;
	}

	@Override
	public void slotsChanged(Container container) {
		super.slotsChanged(container);
		if (container == this.inputSlots) createResult();
	}

	@Override
	public void removed(Player player) {
		super.removed(player);
		this.access.execute((level, pos) -> clearContainer(player, this.inputSlots));
	}

	@Override
	public boolean stillValid(Player player) {
		double reach = player.getAttributeValue(Attributes.BLOCK_INTERACTION_RANGE) + 4.0;
		return this.access.evaluate((level, pos) -> isValidBlock(level.getBlockState(pos))
				&& player.getEyePosition().distanceToSqr(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5) <= reach * reach, true);
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		Slot slot = this.slots.get(index);
		if (!slot.hasItem()) return ItemStack.EMPTY;
		ItemStack stack = slot.getItem();
		ItemStack original = stack.copy();
		int inventoryStart = getInventorySlotStart();
		int hotbarStart = inventoryStart + INVENTORY_SLOTS;
		int hotbarEnd = hotbarStart + HOTBAR_SLOTS;
		if (index == getResultSlot()) {
			if (!moveItemStackTo(stack, inventoryStart, hotbarEnd, true)) return ItemStack.EMPTY;
		} else if (this.inputSlotIndexes.contains(index)) {
			if (!moveItemStackTo(stack, inventoryStart, hotbarEnd, false)) return ItemStack.EMPTY;
		} else if (canMoveIntoInputSlots(stack) && index >= inventoryStart && index < hotbarEnd) {
			if (!moveItemStackTo(stack, 0, getResultSlot(), false)) return ItemStack.EMPTY;
		} else if (index >= inventoryStart && index < hotbarStart) {
			if (!moveItemStackTo(stack, hotbarStart, hotbarEnd, false)) return ItemStack.EMPTY;
		} else if (index >= hotbarStart && index < hotbarEnd) {
			if (!moveItemStackTo(stack, inventoryStart, hotbarStart, false)) return ItemStack.EMPTY;
		}
		if (stack.isEmpty()) {
			slot.setByPlayer(ItemStack.EMPTY);
		} else {
			slot.setChanged();
		}
		if (stack.getCount() == original.getCount()) return ItemStack.EMPTY;
		slot.onTake(player, stack);
		return original;
	}

	public int getResultSlot() {
		return this.resultSlotIndex;
	}

	private int getInventorySlotStart() {
		return getResultSlot() + 1;
	}
}
