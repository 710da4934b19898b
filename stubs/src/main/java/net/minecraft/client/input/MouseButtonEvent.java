// Stand-in for Minecraft's MouseButtonEvent: only what this mod calls, a click position and its button.
package net.minecraft.client.input;

public record MouseButtonEvent(double x, double y, MouseButtonInfo buttonInfo) {
	public int button() {
		return buttonInfo.button();
	}
}
