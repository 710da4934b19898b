/*
 * Describes each ore block form: a name pattern that takes the material id, the block's sound and
 * map color, and a hardness multiplier.
 */
package com.alrinex.material;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;

/** Variantes de bloque de ore; cada material tiene una o varias. */
public enum OreVariant {
    /**
     * The %s receives the material id, so celestita gives celestita_ore.
     */
    STONE("%s_ore", SoundType.STONE, MapColor.STONE, 1.0f),
    /**
     * The only variant with a 1.5 hardness multiplier; end stone uses 1.2.
     */
    DEEPSLATE("deepslate_%s_ore", SoundType.DEEPSLATE, MapColor.DEEPSLATE, 1.5f),
    NETHERRACK("nether_%s_ore", SoundType.NETHER_ORE, MapColor.NETHER, 1.0f),
    SOUL_SOIL("soul_%s_ore", SoundType.SOUL_SOIL, MapColor.COLOR_BROWN, 1.0f),
    ANCIENT_DEBRIS("%s_debris", SoundType.ANCIENT_DEBRIS, MapColor.COLOR_BLACK, 1.0f),
    /**
     * Reuses the stone sound but has its own map color and multiplier.
     */
    END_STONE("end_%s_ore", SoundType.STONE, MapColor.SAND, 1.2f);

    private final String pattern;
    private final SoundType sound;
    private final MapColor mapColor;
    private final float hardnessMultiplier;

    OreVariant(String pattern, SoundType sound, MapColor mapColor, float hardnessMultiplier) {
        this.pattern = pattern;
        this.sound = sound;
        this.mapColor = mapColor;
        this.hardnessMultiplier = hardnessMultiplier;
    }

    public String blockName(DestinyMaterial material) {
        // With deepslate and azuledra this gives deepslate_azuledra_ore.
        return String.format(pattern, material.id());
    }

    public SoundType sound() {
        return sound;
    }

    public MapColor mapColor() {
        return mapColor;
    }

    public float hardnessMultiplier() {
        return hardnessMultiplier;
    }
}
