// Stand-in for Minecraft's Biomes: only what this mod calls, with plain behaviour.
package net.minecraft.world.level.biome;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public final class Biomes {
	/**
	 * Minecraft's Biomes holds only keys. This map and the all and dimensionOf lookups exist only
	 * in this stub, and dimensionOf gives null for a biome not listed here.
	 */
	private static final Map<ResourceKey<Biome>, ResourceKey<Level>> DIMENSIONS = new LinkedHashMap<>();

	static {
		add(Level.OVERWORLD, "plains", "forest", "desert", "dark_forest", "pale_garden", "badlands", "eroded_badlands",
				"wooded_badlands", "jungle", "sparse_jungle", "bamboo_jungle", "meadow", "grove", "snowy_slopes",
				"frozen_peaks", "jagged_peaks", "stony_peaks", "cherry_grove");
		add(Level.NETHER, "nether_wastes", "soul_sand_valley", "crimson_forest", "warped_forest", "basalt_deltas");
		add(Level.END, "the_end", "end_highlands", "end_midlands", "small_end_islands", "end_barrens");
	}

	public static final ResourceKey<Biome> DESERT = key("desert"), DARK_FOREST = key("dark_forest"),
			PALE_GARDEN = key("pale_garden"), BADLANDS = key("badlands"), ERODED_BADLANDS = key("eroded_badlands"),
			WOODED_BADLANDS = key("wooded_badlands"), SOUL_SAND_VALLEY = key("soul_sand_valley"),
			CRIMSON_FOREST = key("crimson_forest"), THE_END = key("the_end"), END_HIGHLANDS = key("end_highlands"),
			END_MIDLANDS = key("end_midlands"), SMALL_END_ISLANDS = key("small_end_islands"), END_BARRENS = key("end_barrens");

	private static ResourceKey<Biome> key(String name) {
		return ResourceKey.create(Registries.BIOME, Identifier.withDefaultNamespace(name));
	}

	private static void add(ResourceKey<Level> dimension, String... names) {
		for (String name : names) {
			DIMENSIONS.put(key(name), dimension);
		}
	}

	public static List<ResourceKey<Biome>> all() {
		return List.copyOf(DIMENSIONS.keySet());
	}

	public static ResourceKey<Level> dimensionOf(ResourceKey<Biome> biome) {
		return DIMENSIONS.get(biome);
	}
}
