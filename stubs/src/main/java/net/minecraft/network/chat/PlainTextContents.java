// Stand-in for Minecraft's PlainTextContents: only what this mod calls, with plain behaviour.
package net.minecraft.network.chat;

public record PlainTextContents(String text) implements ComponentContents {
	@Override
	public String getText() {
		return text;
	}
}
