// Stand-in for Minecraft's Font: only what this mod calls; every glyph is 6 pixels wide and lines are 9 high.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.util.FormattedCharSequence;

public class Font {
	public int width(String text) {
		return text.codePointCount(0, text.length()) * 6;
	}

	public int width(Component text) {
		return width(text.getString());
	}

	public int width(FormattedCharSequence text) {
		return width(text.getString());
	}

	public List<FormattedCharSequence> split(Component text, int maxWidth) {
		// Every line gets the root component's style here; Minecraft's Font keeps each part's own
		// style.
		Style style = text.getStyle();
		List<FormattedCharSequence> lines = new ArrayList<>();
		int maxChars = Math.max(1, maxWidth / 6);
		for (String paragraph : text.getString().split("\n", -1)) {
			String line = "";
			for (String word : paragraph.split(" ", -1)) {
				String candidate = line.isEmpty() ? word : line + " " + word;
				if (width(candidate) <= maxWidth) {
					line = candidate;
					continue;
				}
				if (!line.isEmpty()) {
					lines.add(FormattedCharSequence.forward(line, style));
				}
				line = word;
				while (width(line) > maxWidth) {
					int cut = line.offsetByCodePoints(0, maxChars);
					lines.add(FormattedCharSequence.forward(line.substring(0, cut), style));
					line = line.substring(cut);
				}
			}
			lines.add(FormattedCharSequence.forward(line, style));
		}
		return lines;
	}
}
