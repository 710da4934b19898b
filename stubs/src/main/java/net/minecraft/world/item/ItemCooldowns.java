// Stand-in for Minecraft's ItemCooldowns: only what this mod calls, with plain behaviour.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
	private final Map<Item, Integer> endTicks = new HashMap<>();
	private int tickCount;

	public boolean isOnCooldown(ItemStack stack) {
		return endTicks.containsKey(stack.getItem());
	}

	public void addCooldown(ItemStack stack, int ticks) {
		if (ticks > 0) {
			// This is keyed by item, while Minecraft keys cooldowns by group.
			endTicks.put(stack.getItem(), tickCount + ticks);
		}
	}

	public void tick() {
		tickCount++;
		endTicks.values().removeIf(end -> end <= tickCount);
	}
}
