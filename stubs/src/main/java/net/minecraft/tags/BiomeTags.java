// Stand-in for Minecraft's BiomeTags: only what this mod calls, with plain behaviour.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.biome.Biome;

/**
 * Members are written into code here; Minecraft loads biome tags from data packs.
 */
public final class BiomeTags {
	public static final TagKey<Biome> IS_BADLANDS = tag("is_badlands", "badlands", "eroded_badlands", "wooded_badlands");
	public static final TagKey<Biome> IS_JUNGLE = tag("is_jungle", "jungle", "sparse_jungle", "bamboo_jungle");
	public static final TagKey<Biome> IS_MOUNTAIN = tag("is_mountain",
			"meadow", "frozen_peaks", "jagged_peaks", "stony_peaks", "snowy_slopes", "grove", "cherry_grove");

	private static TagKey<Biome> tag(String path, String... members) {
		return TagKey.vanilla(Registries.BIOME, path, members);
	}
}
