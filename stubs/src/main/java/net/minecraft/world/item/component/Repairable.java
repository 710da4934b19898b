// Stand-in for Minecraft's Repairable: only what this mod calls, with plain behaviour.
package net.minecraft.world.item.component;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record Repairable(TagKey<Item> items) {
	public boolean isValidRepairItem(ItemStack stack) {
		return stack.is(this.items);
	}
}
