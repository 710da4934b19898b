// Stand-in for Minecraft's MutableComponent: only what this mod calls, with plain behaviour.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MutableComponent implements Component {
	private final ComponentContents contents;
	private final List<Component> siblings = new ArrayList<>();
	private Style style = Style.EMPTY;

	public MutableComponent(ComponentContents contents) {
		this.contents = contents;
	}

	@Override
	public ComponentContents getContents() {
		return contents;
	}

	@Override
	public Style getStyle() {
		return style;
	}

	@Override
	public List<Component> getSiblings() {
		return siblings;
	}

	public MutableComponent setStyle(Style newStyle) {
		this.style = newStyle;
		return this;
	}

	/**
	 * Each format replaces the whole style here, so only the last one stays; Minecraft merges
	 * every format into the current style.
	 */
	public MutableComponent withStyle(ChatFormatting... colors) {
		for (ChatFormatting color : colors) style = new Style(color);
		return this;
	}

	public MutableComponent append(String text) {
		return append(Component.literal(text));
	}

	public MutableComponent append(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof MutableComponent m && contents.equals(m.contents) && style.equals(m.style)
				&& siblings.equals(m.siblings);
	}

	@Override
	public int hashCode() {
		return Objects.hash(contents, style, siblings);
	}
}
