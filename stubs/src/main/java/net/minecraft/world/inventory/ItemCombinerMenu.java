// Stand-in for Minecraft's ItemCombinerMenu: only what this mod calls, with plain behaviour.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

public abstract class ItemCombinerMenu extends AbstractContainerMenu {
	protected final ContainerLevelAccess access;
	protected final Container inputSlots;
	protected final ResultContainer resultSlots = new ResultContainer();
	private final int resultSlotIndex;

	protected ItemCombinerMenu(@Nullable MenuType<?> menuType, int containerId, Inventory inventory,
			ContainerLevelAccess access, ItemCombinerMenuSlotDefinition definition) {
		// containerId is dropped here, while vanilla passes it to the parent menu.
		super(menuType);
		this.access = access;
		this.inputSlots = new SimpleContainer(definition.slots.size()) {
			@Override
			public void setChanged() {
				slotsChanged(this);
			}
		};
		for (ItemCombinerMenuSlotDefinition.SlotDefinition slot : definition.slots) {
			addSlot(new Slot(this.inputSlots, slot.slotIndex(), slot.x(), slot.y()) {
				@Override
				public boolean mayPlace(ItemStack stack) {
					return slot.mayPlace().test(stack);
				}
			});
		}
		ItemCombinerMenuSlotDefinition.SlotDefinition result = definition.resultSlot;
		this.resultSlotIndex = result.slotIndex();
		addSlot(new Slot(this.resultSlots, 0, result.x(), result.y()) {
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
				&& player.getEyePosition().distanceToSqr(Vec3.atCenterOf(pos)) <= reach * reach, true);
	}

	@Override
	public ItemStack quickMoveStack(Player player, int index) {
		Slot slot = this.slots.get(index);
		ItemStack stack = slot.getItem();
		ItemStack original = stack.copy();
		int result = getResultSlot();
		int hotbarStart = result + 28;
		boolean moved;
		if (index <= result) {
			// Moving a stack out of the result slot makes no onQuickCraft call here, unlike
			// vanilla.
			moved = moveItemStackTo(stack, result + 1, result + 37, index == result);
		} else if (canMoveIntoInputSlots(stack)) {
			moved = moveItemStackTo(stack, 0, result, false);
		} else if (index < hotbarStart) {
			moved = moveItemStackTo(stack, hotbarStart, result + 37, false);
		} else {
			moved = moveItemStackTo(stack, result + 1, hotbarStart, false);
		}
		if (!moved) return ItemStack.EMPTY;
		slot.setByPlayer(stack);
		slot.onTake(player, stack);
		return original;
	}

	public int getResultSlot() {
		return this.resultSlotIndex;
	}
}
