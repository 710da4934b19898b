// Stand-in for Minecraft's UniformInt: only what this mod calls, with plain behaviour.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public record UniformInt(int min, int max) implements IntProvider {
	public static UniformInt of(int min, int max) {
		if (max < min) throw new IllegalArgumentException("max " + max + " < min " + min);
		return new UniformInt(min, max);
	}

	@Override
	public int sample(RandomSource random) {
		return random.nextIntBetweenInclusive(min, max);
	}
}
