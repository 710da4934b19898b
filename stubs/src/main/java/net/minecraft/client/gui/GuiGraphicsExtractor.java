// Stand-in for Minecraft's GuiGraphicsExtractor: only what this mod calls; records what a screen draws in public lists.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.joml.Matrix3x2fStack;

public class GuiGraphicsExtractor {
	public record Fill(int colorTop) {}

	public record DrawnItem(ItemStack stack, int x, int y) {}

	public record Tooltip(List<String> strings) {}

	public record Blit(Identifier texture) {}

	public final List<Fill> fills = new ArrayList<>();
	public final List<DrawnItem> items = new ArrayList<>();
	public final List<Tooltip> tooltips = new ArrayList<>();
	public final List<Blit> blits = new ArrayList<>();
	private final List<String> texts = new ArrayList<>();
	private final Matrix3x2fStack pose = new Matrix3x2fStack(16);

	public Matrix3x2fStack pose() {
		return pose;
	}

	public void fill(int x1, int y1, int x2, int y2, int color) {
		fillGradient(x1, y1, x2, y2, color, color);
	}

	public void fillGradient(int x1, int y1, int x2, int y2, int colorTop, int colorBottom) {
		// Only the top colour is recorded; the area and bottom colour are dropped, where Minecraft
		// draws the gradient.
		fills.add(new Fill(colorTop));
	}

	public void outline(int x, int y, int width, int height, int color) {
		fill(x, y, x + width, y + 1, color);
		fill(x, y + height - 1, x + width, y + height, color);
		fill(x, y + 1, x + 1, y + height - 1, color);
		fill(x + width - 1, y + 1, x + width, y + height - 1, color);
	}

	public void text(Font font, String text, int x, int y, int color, boolean shadow) {
		// Only the string is kept; position, colour and shadow are ignored.
		texts.add(text);
	}

	public void text(Font font, Component text, int x, int y, int color, boolean shadow) {
		texts.add(text.getString());
	}

	public void text(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
		texts.add(text.getString());
	}

	public void item(ItemStack stack, int x, int y) {
		if (!stack.isEmpty()) {
			items.add(new DrawnItem(stack.copy(), x, y));
		}
	}

	public void itemDecorations(Font font, ItemStack stack, int x, int y) {
		if (stack.getCount() > 1) {
			String count = String.valueOf(stack.getCount());
			text(font, count, x + 17 - font.width(count), y + 9, 0xFFFFFFFF, true);
		}
		if (stack.isDamaged()) {
			fill(x + 2, y + 13, x + 15, y + 15, 0xFF000000);
			// The bar is always green here; Minecraft colours it by the stack's bar colour.
			fill(x + 2, y + 13, x + 2 + Math.round(13.0F - stack.getDamageValue() * 13.0F / stack.getMaxDamage()),
					y + 14, 0xFF00FF00);
		}
	}

	public void setTooltipForNextFrame(Font font, ItemStack stack, int x, int y) {
		Minecraft minecraft = Minecraft.getInstance();
		tooltips.add(new Tooltip(stack.getTooltipLines(Item.TooltipContext.EMPTY,
				minecraft != null ? minecraft.player : null, TooltipFlag.NORMAL).stream().map(Component::getString).toList()));
	}

	public void blit(Identifier texture, int x, int y, int width, int height) {
		blits.add(new Blit(texture));
	}

	public List<String> textStrings() {
		return texts;
	}
}
