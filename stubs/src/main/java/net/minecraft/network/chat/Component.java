// Stand-in for Minecraft's Component: only what this mod calls, with plain behaviour.
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.List;

public interface Component {
	ComponentContents getContents();

	Style getStyle();

	List<Component> getSiblings();

	default String getString() {
		StringBuilder out = new StringBuilder(getContents().getText());
		for (Component sibling : getSiblings()) out.append(sibling.getString());
		return out.toString();
	}

	default MutableComponent copy() {
		MutableComponent copy = new MutableComponent(getContents());
		copy.setStyle(getStyle());
		getSiblings().forEach(copy::append);
		return copy;
	}

	static MutableComponent translatable(String key, Object... args) {
		return new MutableComponent(new TranslatableContents(key, Arrays.asList(args)));
	}

	static MutableComponent literal(String text) {
		return new MutableComponent(new PlainTextContents(text));
	}
}
