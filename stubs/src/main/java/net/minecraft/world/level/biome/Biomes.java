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
	private static final Map<ResourceKey<Biome>, ResourceKey<Level>> DIMENSIONS = new LinkedHashMap<>();

	private Biomes() {
	}

	public static final ResourceKey<Biome> PLAINS = register("plains", Level.OVERWORLD);
	public static final ResourceKey<Biome> FOREST = register("forest", Level.OVERWORLD);
	public static final ResourceKey<Biome> DESERT = register("desert", Level.OVERWORLD);
	public static final ResourceKey<Biome> DARK_FOREST = register("dark_forest", Level.OVERWORLD);
	public static final ResourceKey<Biome> PALE_GARDEN = register("pale_garden", Level.OVERWORLD);
	public static final ResourceKey<Biome> BADLANDS = register("badlands", Level.OVERWORLD);
	public static final ResourceKey<Biome> ERODED_BADLANDS = register("eroded_badlands", Level.OVERWORLD);
	public static final ResourceKey<Biome> WOODED_BADLANDS = register("wooded_badlands", Level.OVERWORLD);
	public static final ResourceKey<Biome> JUNGLE = register("jungle", Level.OVERWORLD);
	public static final ResourceKey<Biome> SPARSE_JUNGLE = register("sparse_jungle", Level.OVERWORLD);
	public static final ResourceKey<Biome> BAMBOO_JUNGLE = register("bamboo_jungle", Level.OVERWORLD);
	public static final ResourceKey<Biome> MEADOW = register("meadow", Level.OVERWORLD);
	public static final ResourceKey<Biome> GROVE = register("grove", Level.OVERWORLD);
	public static final ResourceKey<Biome> SNOWY_SLOPES = register("snowy_slopes", Level.OVERWORLD);
	public static final ResourceKey<Biome> FROZEN_PEAKS = register("frozen_peaks", Level.OVERWORLD);
	public static final ResourceKey<Biome> JAGGED_PEAKS = register("jagged_peaks", Level.OVERWORLD);
	public static final ResourceKey<Biome> STONY_PEAKS = register("stony_peaks", Level.OVERWORLD);
	public static final ResourceKey<Biome> CHERRY_GROVE = register("cherry_grove", Level.OVERWORLD);

	public static final ResourceKey<Biome> NETHER_WASTES = register("nether_wastes", Level.NETHER);
	public static final ResourceKey<Biome> SOUL_SAND_VALLEY = register("soul_sand_valley", Level.NETHER);
	public static final ResourceKey<Biome> CRIMSON_FOREST = register("crimson_forest", Level.NETHER);
	public static final ResourceKey<Biome> WARPED_FOREST = register("warped_forest", Level.NETHER);
	public static final ResourceKey<Biome> BASALT_DELTAS = register("basalt_deltas", Level.NETHER);

	public static final ResourceKey<Biome> THE_END = register("the_end", Level.END);
	public static final ResourceKey<Biome> END_HIGHLANDS = register("end_highlands", Level.END);
	public static final ResourceKey<Biome> END_MIDLANDS = register("end_midlands", Level.END);
	public static final ResourceKey<Biome> SMALL_END_ISLANDS = register("small_end_islands", Level.END);
	public static final ResourceKey<Biome> END_BARRENS = register("end_barrens", Level.END);

	private static ResourceKey<Biome> register(String name, ResourceKey<Level> dimension) {
		ResourceKey<Biome> key = ResourceKey.create(Registries.BIOME, Identifier.withDefaultNamespace(name));
		DIMENSIONS.put(key, dimension);
		return key;
	}

	public static List<ResourceKey<Biome>> all() {
		return List.copyOf(DIMENSIONS.keySet());
	}

	public static ResourceKey<Level> dimensionOf(ResourceKey<Biome> biome) {
		return DIMENSIONS.get(biome);
	}
}
