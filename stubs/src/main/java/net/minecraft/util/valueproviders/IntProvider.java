// Stand-in for Minecraft's IntProvider: only what this mod calls, with plain behaviour.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public interface IntProvider {
	int sample(RandomSource random);
}
