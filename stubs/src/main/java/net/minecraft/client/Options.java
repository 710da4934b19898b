// Stand-in for Minecraft's Options: only what this mod calls, the key bindings.
package net.minecraft.client;

public class Options {
	public final KeyMapping keyJump = new KeyMapping();
}
