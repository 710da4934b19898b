// Stand-in for Fabric API's BiomeSelectors: only what this mod calls, with plain behaviour.
package net.fabricmc.fabric.api.biome.v1;

import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;

public final class BiomeSelectors {
	private BiomeSelectors() {
	}

	public static Predicate<BiomeSelectionContext> foundInOverworld() {
		return context -> context.canGenerateIn(Level.OVERWORLD);
	}

	public static Predicate<BiomeSelectionContext> foundInTheNether() {
		return context -> context.canGenerateIn(Level.NETHER);
	}

	public static Predicate<BiomeSelectionContext> foundInTheEnd() {
		return context -> context.canGenerateIn(Level.END);
	}

	public static Predicate<BiomeSelectionContext> tag(TagKey<Biome> tag) {
		return context -> context.hasTag(tag);
	}

	@SafeVarargs
	public static Predicate<BiomeSelectionContext> includeByKey(ResourceKey<Biome>... keys) {
		Set<ResourceKey<Biome>> set = Set.of(keys);
		return context -> set.contains(context.getBiomeKey());
	}
}
