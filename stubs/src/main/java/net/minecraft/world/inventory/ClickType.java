// Stand-in for Minecraft's ClickType: only what this mod calls, with plain behaviour.
package net.minecraft.world.inventory;

public enum ClickType {
	PICKUP,
	/**
	 * Minecraft has more click types than these two.
	 */
	QUICK_MOVE
}
