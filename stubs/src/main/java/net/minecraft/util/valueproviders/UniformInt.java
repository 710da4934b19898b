// Stand-in for Minecraft's UniformInt: only what this mod calls, with plain behaviour.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public final class UniformInt extends IntProvider {
	private final int min;
	private final int max;

	private UniformInt(int min, int max) {
		this.min = min;
		this.max = max;
	}

	public static UniformInt of(int min, int max) {
		if (max < min) throw new IllegalArgumentException("max " + max + " < min " + min);
		return new UniformInt(min, max);
	}

	@Override
	public int sample(RandomSource random) {
		return random.nextIntBetweenInclusive(min, max);
	}

	@Override
	public int getMinValue() {
		return min;
	}

	@Override
	public int getMaxValue() {
		return max;
	}

	@Override
	public String toString() {
		return "[" + min + "-" + max + "]";
	}
}
