// Stand-in for Minecraft's BiomeTags: only what this mod calls, with plain behaviour.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.biome.Biome;

public final class BiomeTags {
	private BiomeTags() {}

	public static final TagKey<Biome> IS_BADLANDS = tag("is_badlands", "badlands", "eroded_badlands", "wooded_badlands");
	public static final TagKey<Biome> IS_JUNGLE = tag("is_jungle", "jungle", "sparse_jungle", "bamboo_jungle");
	public static final TagKey<Biome> IS_MOUNTAIN = tag("is_mountain",
			"meadow", "frozen_peaks", "jagged_peaks", "stony_peaks", "snowy_slopes", "grove", "cherry_grove");
	public static final TagKey<Biome> IS_NETHER = tag("is_nether",
			"nether_wastes", "soul_sand_valley", "crimson_forest", "warped_forest", "basalt_deltas");
	public static final TagKey<Biome> IS_END = tag("is_end",
			"the_end", "end_highlands", "end_midlands", "small_end_islands", "end_barrens");
	public static final TagKey<Biome> IS_OVERWORLD = tag("is_overworld",
			"plains", "forest", "desert", "dark_forest", "pale_garden", "badlands", "eroded_badlands",
			"wooded_badlands", "jungle", "sparse_jungle", "bamboo_jungle", "meadow", "grove", "snowy_slopes",
			"frozen_peaks", "jagged_peaks", "stony_peaks", "cherry_grove");

	private static TagKey<Biome> tag(String path, String... members) {
		return TagKey.vanilla(Registries.BIOME, path, members);
	}
}
