// Stand-in for Minecraft's UniformInt: only what this mod calls, with plain behaviour.
package net.minecraft.util.valueproviders;

public record UniformInt() implements IntProvider {
	/**
	 * Bounds are checked, then dropped; Minecraft keeps them for sampling.
	 */
	public static UniformInt of(int min, int max) {
		if (max < min) throw new IllegalArgumentException("max " + max + " < min " + min);
		return new UniformInt();
	}
}
