// Stand-in for Minecraft's AbstractContainerMenu: only what this mod calls, with plain behaviour.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

import org.jspecify.annotations.Nullable;

public abstract class AbstractContainerMenu {
	public static final int SLOT_CLICKED_OUTSIDE = -999;

	public final List<Slot> slots = new ArrayList<>();
	public final int containerId;
	private final @Nullable MenuType<?> menuType;
	private ItemStack carried = ItemStack.EMPTY;

	protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.containerId = containerId;
	}

	public MenuType<?> getType() {
		if (this.menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
		return this.menuType;
	}

	protected Slot addSlot(Slot slot) {
		slot.index = this.slots.size();
		this.slots.add(slot);
		return slot;
	}

	protected void addStandardInventorySlots(Container inventory, int left, int top) {
		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 9; col++) {
				addSlot(new Slot(inventory, col + row * 9 + 9, left + col * 18, top + row * 18));
			}
		}
		for (int col = 0; col < 9; col++) {
			addSlot(new Slot(inventory, col, left + col * 18, top + 58));
		}
	}

	public Slot getSlot(int index) {
		return this.slots.get(index);
	}

	public abstract ItemStack quickMoveStack(Player player, int index);

	public abstract boolean stillValid(Player player);

	public void slotsChanged(Container container) {
	}

	public ItemStack getCarried() {
		return this.carried;
	}

	public void setCarried(ItemStack carried) {
		this.carried = carried.isEmpty() ? ItemStack.EMPTY : carried;
	}

	public void removed(Player player) {
		if (!this.carried.isEmpty()) {
			giveBack(player, this.carried);
			this.carried = ItemStack.EMPTY;
		}
	}

	protected static boolean stillValid(ContainerLevelAccess access, Player player, Block block) {
		return access.evaluate((level, pos) -> level.getBlockState(pos).is(block)
				&& player.getEyePosition().distanceToSqr(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5) <= 64.0, true);
	}

	protected void clearContainer(Player player, Container container) {
		for (int i = 0; i < container.getContainerSize(); i++) {
			ItemStack stack = container.removeItemNoUpdate(i);
			if (!stack.isEmpty()) giveBack(player, stack);
		}
	}

	private static void giveBack(Player player, ItemStack stack) {
		if (!player.getInventory().add(stack) && !stack.isEmpty() && player.level() instanceof ServerLevel level) {
			player.spawnAtLocation(level, stack);
		}
	}

	protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean backwards) {
		boolean moved = false;
		if (stack.isStackable()) {
			for (int i = backwards ? end - 1 : start; !stack.isEmpty() && (backwards ? i >= start : i < end); i += backwards ? -1 : 1) {
				Slot slot = this.slots.get(i);
				ItemStack existing = slot.getItem();
				if (!existing.isEmpty() && ItemStack.isSameItemSameComponents(stack, existing)) {
					int max = slot.getMaxStackSize(existing);
					int total = existing.getCount() + stack.getCount();
					if (total <= max) {
						stack.setCount(0);
						existing.setCount(total);
						slot.setChanged();
						moved = true;
					} else if (existing.getCount() < max) {
						stack.shrink(max - existing.getCount());
						existing.setCount(max);
						slot.setChanged();
						moved = true;
					}
				}
			}
		}
		if (!stack.isEmpty()) {
			for (int i = backwards ? end - 1 : start; backwards ? i >= start : i < end; i += backwards ? -1 : 1) {
				Slot slot = this.slots.get(i);
				if (!slot.hasItem() && slot.mayPlace(stack)) {
					slot.setByPlayer(stack.split(Math.min(stack.getCount(), slot.getMaxStackSize(stack))));
					slot.setChanged();
					moved = true;
					break;
				}
			}
		}
		return moved;
	}

	public void clicked(int slotId, int button, ClickType clickType, Player player) {
		if (clickType == ClickType.QUICK_MOVE) {
			if (slotId < 0 || slotId >= this.slots.size()) return;
			Slot slot = this.slots.get(slotId);
			if (!slot.mayPickup(player)) return;
			ItemStack moved = quickMoveStack(player, slotId);
			while (!moved.isEmpty() && ItemStack.isSameItem(slot.getItem(), moved)) {
				moved = quickMoveStack(player, slotId);
			}
		} else if (clickType == ClickType.PICKUP) {
			if (slotId == SLOT_CLICKED_OUTSIDE) {
				if (!this.carried.isEmpty() && player.level() instanceof ServerLevel level) {
					ItemStack thrown = button == 0 ? this.carried : this.carried.split(1);
					player.spawnAtLocation(level, thrown.copy());
					if (button == 0) this.carried = ItemStack.EMPTY;
					setCarried(this.carried);
				}
				return;
			}
			if (slotId < 0 || slotId >= this.slots.size()) return;
			pickup(this.slots.get(slotId), button, player);
		}
	}

	private void pickup(Slot slot, int button, Player player) {
		ItemStack inSlot = slot.getItem();
		ItemStack carried = getCarried();
		if (inSlot.isEmpty()) {
			if (!carried.isEmpty()) setCarried(slot.safeInsert(carried, button == 0 ? carried.getCount() : 1));
		} else if (slot.mayPickup(player)) {
			if (carried.isEmpty()) {
				ItemStack taken = slot.remove(button == 0 ? inSlot.getCount() : (inSlot.getCount() + 1) / 2);
				setCarried(taken);
				slot.onTake(player, taken);
			} else if (slot.mayPlace(carried)) {
				if (ItemStack.isSameItemSameComponents(inSlot, carried)) {
					setCarried(slot.safeInsert(carried, button == 0 ? carried.getCount() : 1));
				} else if (carried.getCount() <= slot.getMaxStackSize(carried)) {
					slot.setByPlayer(carried);
					setCarried(inSlot);
				}
			} else if (ItemStack.isSameItemSameComponents(inSlot, carried)
					&& inSlot.getCount() + carried.getCount() <= carried.getMaxStackSize()) {
				ItemStack taken = slot.remove(inSlot.getCount());
				carried.grow(taken.getCount());
				slot.onTake(player, taken);
			}
		}
	}
}
