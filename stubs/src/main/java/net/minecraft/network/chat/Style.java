// Stand-in for Minecraft's Style: only what this mod calls, with plain behaviour.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public final class Style {
	public static final Style EMPTY = new Style(null, false, false, false, false, false);

	private final ChatFormatting color;
	private final boolean bold;
	private final boolean italic;
	private final boolean underlined;
	private final boolean strikethrough;
	private final boolean obfuscated;

	private Style(ChatFormatting color, boolean bold, boolean italic, boolean underlined, boolean strikethrough,
				  boolean obfuscated) {
		this.color = color;
		this.bold = bold;
		this.italic = italic;
		this.underlined = underlined;
		this.strikethrough = strikethrough;
		this.obfuscated = obfuscated;
	}

	public ChatFormatting getColor() {
		return color;
	}

	public boolean isBold() {
		return bold;
	}

	public boolean isItalic() {
		return italic;
	}

	public boolean isUnderlined() {
		return underlined;
	}

	public boolean isStrikethrough() {
		return strikethrough;
	}

	public boolean isObfuscated() {
		return obfuscated;
	}

	public boolean isEmpty() {
		return this.equals(EMPTY);
	}

	public Style withColor(ChatFormatting newColor) {
		return new Style(newColor, bold, italic, underlined, strikethrough, obfuscated);
	}

	public Style withBold(boolean value) {
		return new Style(color, value, italic, underlined, strikethrough, obfuscated);
	}

	public Style withItalic(boolean value) {
		return new Style(color, bold, value, underlined, strikethrough, obfuscated);
	}

	public Style applyFormat(ChatFormatting format) {
		return switch (format) {
			case RESET -> EMPTY;
			case BOLD -> withBold(true);
			case ITALIC -> withItalic(true);
			case UNDERLINE -> new Style(color, bold, italic, true, strikethrough, obfuscated);
			case STRIKETHROUGH -> new Style(color, bold, italic, underlined, true, obfuscated);
			case OBFUSCATED -> new Style(color, bold, italic, underlined, strikethrough, true);
			default -> withColor(format);
		};
	}

	public Style applyFormats(ChatFormatting... formats) {
		Style style = this;
		for (ChatFormatting format : formats) style = style.applyFormat(format);
		return style;
	}

	public Style applyTo(Style parent) {
		return new Style(color != null ? color : parent.color, bold || parent.bold, italic || parent.italic,
				underlined || parent.underlined, strikethrough || parent.strikethrough,
				obfuscated || parent.obfuscated);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Style s && color == s.color && bold == s.bold && italic == s.italic
				&& underlined == s.underlined && strikethrough == s.strikethrough && obfuscated == s.obfuscated;
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hash(color, bold, italic, underlined, strikethrough, obfuscated);
	}

	@Override
	public String toString() {
		return "Style{color=" + color + ", bold=" + bold + ", italic=" + italic + "}";
	}
}
