// Stand-in for Minecraft's SwingAnimationType: only what this mod calls, with plain behaviour.
package net.minecraft.world.item;

public enum SwingAnimationType {
	NONE,
	WHACK,
	STAB
}
