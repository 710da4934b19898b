// Stand-in for Fabric API's BiomeSelectionContext: only what this mod calls, with plain behaviour.
package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;

public final class BiomeSelectionContext {
	private final ResourceKey<Biome> biomeKey;

	public BiomeSelectionContext(ResourceKey<Biome> biomeKey) {
		this.biomeKey = biomeKey;
	}

	public ResourceKey<Biome> getBiomeKey() {
		return biomeKey;
	}

	public boolean hasTag(TagKey<Biome> tag) {
		return tag.contains(biomeKey.identifier());
	}

	public boolean canGenerateIn(ResourceKey<Level> dimension) {
		return dimension.equals(Biomes.dimensionOf(biomeKey));
	}
}
