// Stand-in for Minecraft's Direction: only what this mod calls, with plain behaviour.
package net.minecraft.core;

public enum Direction {
	DOWN,
	UP,
	NORTH,
	SOUTH,
	WEST,
	EAST
}
