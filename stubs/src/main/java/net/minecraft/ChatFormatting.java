// Stand-in for Minecraft's ChatFormatting: only what this mod calls, with plain behaviour.
package net.minecraft;

public enum ChatFormatting {
	DARK_PURPLE,
	GOLD,
	GRAY,
	BLUE,
	GREEN,
	AQUA,
	LIGHT_PURPLE,
	YELLOW,
	WHITE
}
