// Stand-in for Fabric API's BiomeSelectionContext: only what this mod calls, with plain behaviour.
package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

public record BiomeSelectionContext(ResourceKey<Biome> biomeKey) {
}
