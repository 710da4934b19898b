// Stand-in for Minecraft's FormattedCharSequence: only what this mod calls, with plain behaviour.
package net.minecraft.util;

import net.minecraft.network.chat.Style;

public interface FormattedCharSequence {
	String getString();

	/**
	 * Style is dropped here; Minecraft keeps it.
	 */
	static FormattedCharSequence forward(String text, Style style) {
		return () -> text;
	}
}
