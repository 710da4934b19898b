// Stand-in for Minecraft's Brightness: only what this mod calls, with plain behaviour.
package net.minecraft.util;

public record Brightness(int block, int sky) {
	public static final Brightness FULL_BRIGHT = new Brightness(15, 15);
}
