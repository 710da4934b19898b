// Stand-in for Minecraft's TranslatableContents: only what this mod calls, with plain behaviour.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

import java.util.IllegalFormatException;
import java.util.List;

public record TranslatableContents(String key, List<Object> args) implements ComponentContents {
	public String getKey() {
		return key;
	}

	@Override
	public String getText() {
		String pattern = Language.getInstance().getOrDefault(key);
		try {
			return String.format(pattern, args.stream().map(a -> a instanceof Component c ? c.getString() : a).toArray());
		} catch (IllegalFormatException e) {
			return pattern;
		}
	}
}
