// Stand-in for Fabric API's BiomeSelectors: only what this mod calls, with plain behaviour.
package net.fabricmc.fabric.api.biome.v1;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;

public final class BiomeSelectors {
	public static Predicate<BiomeSelectionContext> foundInOverworld() {
		// Decided by Biomes.dimensionOf, whereas Fabric API asks whether the dimension can
		// generate the biome.
		return context -> Biomes.dimensionOf(context.biomeKey()) == Level.OVERWORLD;
	}

	public static Predicate<BiomeSelectionContext> foundInTheNether() {
		return context -> Biomes.dimensionOf(context.biomeKey()) == Level.NETHER;
	}

	public static Predicate<BiomeSelectionContext> tag(TagKey<Biome> tag) {
		return context -> tag.contains(context.biomeKey().identifier());
	}

	@SafeVarargs
	public static Predicate<BiomeSelectionContext> includeByKey(ResourceKey<Biome>... keys) {
		return context -> List.of(keys).contains(context.biomeKey());
	}
}
