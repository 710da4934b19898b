/*
 * Adds the mod's placed ore features to world generation by pairing each feature name with a biome
 * predicate. register() lists every ore and its biomes, and add() turns each name into a
 * placed-feature key that Fabric's biome modification API attaches at the underground-ores step.
 * Only keys are passed here, so each name must match a placed feature registered under the mod's
 * namespace. register() needs to run during mod setup, before biomes are built, because Fabric
 * applies these modifications at that point.
 */
package com.alrinex.registry;

import com.alrinex.AlriNex;

import java.util.function.Predicate;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class ModWorldGen {
    private ModWorldGen() {
    }

    /**
     * Several ores share a selector, and the two magmatita entries are separate features that both
     * go into every Nether biome.
     */
    public static void register() {
        add("ore_azuledra", BiomeSelectors.foundInOverworld());
        add("ore_celestita", BiomeSelectors.tag(BiomeTags.IS_MOUNTAIN));
        // The or() combines predicates, so this ore spawns in any biome tagged as badlands and
        // also in the desert, which lacks that tag.
        add("ore_pirita_solar", BiomeSelectors.tag(BiomeTags.IS_BADLANDS).or(BiomeSelectors.includeByKey(Biomes.DESERT)));
        add("ore_cuarzo_rosa", BiomeSelectors.foundInOverworld());
        add("ore_jadeitita", BiomeSelectors.tag(BiomeTags.IS_JUNGLE).or(BiomeSelectors.includeByKey(Biomes.DARK_FOREST, Biomes.PALE_GARDEN)));
        add("ore_cobaltita_infernal", BiomeSelectors.includeByKey(Biomes.SOUL_SAND_VALLEY));
        add("ore_carmesita", BiomeSelectors.includeByKey(Biomes.CRIMSON_FOREST));
        add("ore_ignicita", BiomeSelectors.foundInTheNether());
        add("ore_infernalita", BiomeSelectors.foundInTheNether());
        add("ore_magmatita_void_lower", BiomeSelectors.foundInTheNether());
        add("ore_magmatita_void_upper", BiomeSelectors.foundInTheNether());
        add("ore_umbralita", BiomeSelectors.includeByKey(Biomes.THE_END));
        add("ore_resonita", BiomeSelectors.includeByKey(Biomes.END_HIGHLANDS));
        add("ore_astralia", BiomeSelectors.includeByKey(Biomes.END_HIGHLANDS, Biomes.END_MIDLANDS));
        add("ore_borealita_vacio", BiomeSelectors.includeByKey(Biomes.END_MIDLANDS, Biomes.END_BARRENS, Biomes.SMALL_END_ISLANDS));
        add("ore_voidita", BiomeSelectors.includeByKey(Biomes.END_HIGHLANDS, Biomes.END_MIDLANDS, Biomes.END_BARRENS));
    }

    /**
     * A selector that matches no biome leaves the feature unused without an error. The
     * UNDERGROUND_ORES step places it alongside vanilla ores in the decoration order.
     */
    private static void add(String name, Predicate<BiomeSelectionContext> selector) {
        ResourceKey<PlacedFeature> key = ResourceKey.create(Registries.PLACED_FEATURE, AlriNex.id(name));
        BiomeModifications.addFeature(selector, GenerationStep.Decoration.UNDERGROUND_ORES, key);
    }
}
