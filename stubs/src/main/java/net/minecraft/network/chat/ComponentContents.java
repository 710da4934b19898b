// Stand-in for Minecraft's ComponentContents: only what this mod calls, with plain behaviour.
package net.minecraft.network.chat;

public interface ComponentContents {
	String getText();
}
