// Stand-in for Fabric API's BiomeModifications: only what this mod calls, with plain behaviour.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class BiomeModifications {
	public record FeatureAddition(Predicate<BiomeSelectionContext> selector, ResourceKey<PlacedFeature> placedFeature) {
	}

	private static final List<FeatureAddition> ADDITIONS = new ArrayList<>();

	public static void addFeature(Predicate<BiomeSelectionContext> selector, GenerationStep.Decoration step,
			ResourceKey<PlacedFeature> placedFeatureKey) {
		// Only records the addition; Fabric API adds the feature to biomes at the given step.
		ADDITIONS.add(new FeatureAddition(selector, placedFeatureKey));
	}

	public static List<FeatureAddition> additions() {
		return List.copyOf(ADDITIONS);
	}
}
