// Stand-in for Minecraft's Mth: only what this mod calls, with plain behaviour.
package net.minecraft.util;

public final class Mth {
	private Mth() {}

	public static final float PI = (float) Math.PI;
	public static final float HALF_PI = (float) (Math.PI / 2.0);
	public static final float TWO_PI = (float) (Math.PI * 2.0);
	public static final float DEG_TO_RAD = (float) (Math.PI / 180.0);
	public static final float RAD_TO_DEG = (float) (180.0 / Math.PI);

	public static float sin(double radians) {
		return (float) Math.sin(radians);
	}

	public static float cos(double radians) {
		return (float) Math.cos(radians);
	}

	public static float sqrt(float value) {
		return (float) Math.sqrt(value);
	}

	public static int floor(double value) {
		return (int) Math.floor(value);
	}

	public static int ceil(double value) {
		return (int) Math.ceil(value);
	}

	public static int clamp(int value, int min, int max) {
		return Math.min(Math.max(value, min), max);
	}

	public static float clamp(float value, float min, float max) {
		return value < min ? min : Math.min(value, max);
	}

	public static double clamp(double value, double min, double max) {
		return value < min ? min : Math.min(value, max);
	}

	public static float frac(float value) {
		return value - (float) Math.floor(value);
	}

	public static double frac(double value) {
		return value - Math.floor(value);
	}

	public static float lerp(float delta, float start, float end) {
		return start + delta * (end - start);
	}

	public static double lerp(double delta, double start, double end) {
		return start + delta * (end - start);
	}

	public static float wrapDegrees(float degrees) {
		float wrapped = degrees % 360.0F;
		if (wrapped >= 180.0F) wrapped -= 360.0F;
		if (wrapped < -180.0F) wrapped += 360.0F;
		return wrapped;
	}
}
