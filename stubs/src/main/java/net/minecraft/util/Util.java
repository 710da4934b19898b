// Stand-in for Minecraft's Util: only what this mod calls, with plain behaviour.
package net.minecraft.util;

public final class Util {
	public static long getMillis() {
		return System.nanoTime() / 1_000_000L;
	}
}
