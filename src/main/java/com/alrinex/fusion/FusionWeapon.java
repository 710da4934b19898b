/*
 * Each constant describes one fusion weapon: its identifier, attack style, colour, dimension,
 * damage and speed baselines, and the three materials that make it. FusionRecipes reads the two
 * sword materials and the catalyst material to build the weapon's recipe. FusionWeaponItem reads
 * the style, colour and dimension when a hit lands. The values are fixed when the constant is
 * built and only exposed through plain accessors.
 */
package com.alrinex.fusion;

import com.alrinex.item.AttackStyle;
import com.alrinex.material.DestinyMaterial;
import com.alrinex.material.Dimension;

/**
 * Arma de fusión: se obtiene combinando dos espadas base con un catalizador.
 * Cada una tiene su propio estilo de ataque ({@link #style}), color y
 * dimensión asociada ({@link #dimension}).
 */
public enum FusionWeapon {
    /**
     * Arguments follow the constructor order: id, style, colour, dimension, damage baseline, speed
     * baseline, first sword, second sword, catalyst. Recipes accept the two swords in either
     * order, so swapping the first and second sword does not change which inputs match.
     */
    HOJA_DEL_ECLIPSE ("hoja_del_eclipse",  AttackStyle.CRESCENT, 0xFFD84A, Dimension.END,
            3.0f, -2.2f,
            DestinyMaterial.PIRITA_SOLAR, DestinyMaterial.UMBRALITA, DestinyMaterial.ASTRALIA),
    MARTILLO_TECTONICO("martillo_tectonico", AttackStyle.QUAKE, 0xFF8A3A, Dimension.NETHER,
            7.0f, -3.3f,
            DestinyMaterial.MAGMATITA_VOID, DestinyMaterial.JADEITITA, DestinyMaterial.CUARZO_ROSA),
    GUADANA_BOREAL     ("guadana_boreal",      AttackStyle.REAP, 0x35E08A, Dimension.END,
            5.0f, -2.8f,
            DestinyMaterial.BOREALITA_VACIO, DestinyMaterial.VOIDITA, DestinyMaterial.IGNICITA);

    private final String id;
    private final AttackStyle style;
    private final int color;
    private final Dimension dimension;
    private final float damageBaseline;
    private final float speedBaseline;
    private final DestinyMaterial firstSword;
    private final DestinyMaterial secondSword;
    private final DestinyMaterial catalyst;

    /**
     * Stores each argument in the field of the same name and does no checking, so a null material
     * would only fail later when a recipe is built from it.
     */
    FusionWeapon(final String id,
                 final AttackStyle style,
                 final int color,
                 final Dimension dimension,
                 final float damageBaseline,
                 final float speedBaseline,
                 final DestinyMaterial firstSword,
                 final DestinyMaterial secondSword,
                 final DestinyMaterial catalyst) {
        this.id = id;
        this.style = style;
        this.color = color;
        this.dimension = dimension;
        this.damageBaseline = damageBaseline;
        this.speedBaseline = speedBaseline;
        this.firstSword = firstSword;
        this.secondSword = secondSword;
        this.catalyst = catalyst;
    }

    public String id() {
        return this.id;
    }

    public AttackStyle style() {
        return this.style;
    }

    public int color() {
        return this.color;
    }

    public Dimension dimension() {
        return this.dimension;
    }

    public float damageBaseline() {
        return this.damageBaseline;
    }

    public float speedBaseline() {
        return this.speedBaseline;
    }

    /**
     * FusionRecipes turns this material into an item through ModItems.set(...).sword(), so the
     * material's set must provide a sword.
     */
    public DestinyMaterial firstSword() {
        return this.firstSword;
    }

    public DestinyMaterial secondSword() {
        return this.secondSword;
    }

    /**
     * Unlike the two swords, the catalyst is resolved through the set's mainItem() rather than its
     * sword.
     */
    public DestinyMaterial catalyst() {
        return this.catalyst;
    }
}
