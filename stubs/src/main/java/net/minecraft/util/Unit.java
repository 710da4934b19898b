// Stand-in for Minecraft's Unit: only what this mod calls, with plain behaviour.
package net.minecraft.util;

public enum Unit {
	INSTANCE
}
