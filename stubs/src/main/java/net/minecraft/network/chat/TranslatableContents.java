// Stand-in for Minecraft's TranslatableContents: only what this mod calls, with plain behaviour.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

import java.util.Arrays;

public final class TranslatableContents implements ComponentContents {
	private final String key;
	private final Object[] args;

	public TranslatableContents(String key, Object[] args) {
		this.key = key;
		this.args = args;
	}

	public String getKey() {
		return key;
	}

	public Object[] getArgs() {
		return args;
	}

	@Override
	public String getText() {
		String pattern = Language.getInstance().getOrDefault(key);
		StringBuilder out = new StringBuilder();
		int next = 0;
		int i = 0;
		while (i < pattern.length()) {
			char c = pattern.charAt(i);
			if (c != '%' || i + 1 >= pattern.length()) {
				out.append(c);
				i++;
				continue;
			}
			char d = pattern.charAt(i + 1);
			if (d == '%') {
				out.append('%');
				i += 2;
			} else if (d == 's') {
				out.append(argText(next++));
				i += 2;
			} else {
				int j = i + 1;
				while (j < pattern.length() && Character.isDigit(pattern.charAt(j))) j++;
				if (j > i + 1 && j + 1 < pattern.length() && pattern.charAt(j) == '$' && pattern.charAt(j + 1) == 's') {
					out.append(argText(Integer.parseInt(pattern.substring(i + 1, j)) - 1));
					i = j + 2;
				} else {
					out.append(c);
					i++;
				}
			}
		}
		return out.toString();
	}

	private String argText(int index) {
		if (index < 0 || index >= args.length) return "";
		Object arg = args[index];
		return arg instanceof Component component ? component.getString() : String.valueOf(arg);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof TranslatableContents t && key.equals(t.key) && Arrays.equals(args, t.args);
	}

	@Override
	public int hashCode() {
		return key.hashCode() * 31 + Arrays.hashCode(args);
	}

	@Override
	public String toString() {
		return "translation{key='" + key + "', args=" + Arrays.toString(args) + "}";
	}
}
