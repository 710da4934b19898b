// Stand-in for Minecraft's FormattedCharSequence: only what this mod calls, with plain behaviour.
package net.minecraft.util;

import net.minecraft.network.chat.Style;

public interface FormattedCharSequence {
	FormattedCharSequence EMPTY = forward("", Style.EMPTY);

	String getString();

	Style getStyle();

	static FormattedCharSequence forward(String text, Style style) {
		return new FormattedCharSequence() {
			@Override
			public String getString() {
				return text;
			}

			@Override
			public Style getStyle() {
				return style;
			}

			@Override
			public String toString() {
				return text;
			}
		};
	}
}
