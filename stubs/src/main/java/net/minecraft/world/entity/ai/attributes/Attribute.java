// Stand-in for Minecraft's Attribute: only what this mod calls, with plain behaviour.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(double minValue, double maxValue) {
	public double sanitizeValue(double value) {
		return Double.isNaN(value) ? minValue : Math.max(minValue, Math.min(maxValue, value));
	}
}
