// Stand-in for Minecraft's Mth: only what this mod calls, with plain behaviour.
package net.minecraft.util;

public final class Mth {
	public static final float PI = (float) Math.PI;
	public static final float HALF_PI = PI / 2.0F;
	public static final float TWO_PI = PI * 2.0F;
	public static final float DEG_TO_RAD = (float) (Math.PI / 180.0);

	/**
	 * Exact here; Minecraft's Mth.sin reads a precomputed lookup table instead.
	 */
	public static float sin(double radians) {
		return (float) Math.sin(radians);
	}

	public static float cos(double radians) {
		return (float) Math.cos(radians);
	}

	public static int floor(double value) {
		return (int) Math.floor(value);
	}

	public static float clamp(float value, float min, float max) {
		return Math.min(Math.max(value, min), max);
	}

	public static float frac(float value) {
		return value - (float) Math.floor(value);
	}
}
