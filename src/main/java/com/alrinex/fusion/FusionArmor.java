/*
 * Defines the three fusion armor sets, each pairing an id, a color, a dimension and three destiny
 * materials. The id names the set's equipment asset key and, through FusionItems, its item ids.
 * armorMaterial() builds one ArmorMaterial per set on first request and caches it.
 */
package com.alrinex.fusion;

import com.alrinex.AlriNex;
import com.alrinex.material.DestinyMaterial;
import com.alrinex.material.Dimension;
import com.alrinex.registry.ModSounds;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAsset;
import net.minecraft.world.item.equipment.EquipmentAssets;

/** Sets de armadura legendaria de fusion. */
public enum FusionArmor {
    PRISMATICA("prismatica", 0xA0D8FF, Dimension.OVERWORLD,
            DestinyMaterial.CELESTITA, DestinyMaterial.CUARZO_ROSA, DestinyMaterial.RESONITA),
    COLOSO_IGNEO("coloso_igneo", 0xFF5A1A, Dimension.NETHER,
            DestinyMaterial.CARMESITA, DestinyMaterial.MAGMATITA_VOID, DestinyMaterial.INFERNALITA),
    ASTRAL_DEL_VACIO("astral_del_vacio", 0x8A6AF0, Dimension.END,
            DestinyMaterial.ASTRALIA, DestinyMaterial.VOIDITA, DestinyMaterial.BOREALITA_VACIO);

    private final String id;
    private final int color;
    private final Dimension dimension;
    private final DestinyMaterial first;
    private final DestinyMaterial second;
    private final DestinyMaterial catalyst;
    /**
     * Left null until armorMaterial() is first called; FusionItems.register calls it while
     * building the set's pieces.
     */
    private ArmorMaterial armorMaterial;

    FusionArmor(String id, int color, Dimension dimension, DestinyMaterial first, DestinyMaterial second, DestinyMaterial catalyst) {
        this.id = id;
        this.color = color;
        this.dimension = dimension;
        this.first = first;
        this.second = second;
        this.catalyst = catalyst;
    }

    public String id() {
        return id;
    }

    public int color() {
        return color;
    }

    public Dimension dimension() {
        return dimension;
    }

    public DestinyMaterial first() {
        return first;
    }

    public DestinyMaterial second() {
        return second;
    }

    public DestinyMaterial catalyst() {
        return catalyst;
    }

    public ResourceKey<EquipmentAsset> equipmentAsset() {
        return ResourceKey.create(EquipmentAssets.ROOT_ID, AlriNex.id(id));
    }

    public ArmorMaterial armorMaterial() {
        // Built once and cached, so all four pieces of a set share one ArmorMaterial instance.
        if (armorMaterial == null) {
            // Defense per slot: a full humanoid set gives 6 + 11 + 9 + 6 = 32 armor points. BODY
            // is the slot used by animal body armor.
            Map<ArmorType, Integer> defense = new EnumMap<>(ArmorType.class);
            defense.put(ArmorType.HELMET, 6);
            defense.put(ArmorType.CHESTPLATE, 11);
            defense.put(ArmorType.LEGGINGS, 9);
            defense.put(ArmorType.BOOTS, 6);
            defense.put(ArmorType.BODY, 20);
            // Durability multiplier 95, enchantability 28, toughness 9.0 and knockback resistance
            // 0.35. The equip sound is chosen by the set's dimension through ModSounds.equip, and
            // repairs use the fusion materials tag.
            armorMaterial = new ArmorMaterial(95, defense, 28, ModSounds.equip(dimension),
                    9.0F, 0.35F, FusionItems.REPAIR_TAG, equipmentAsset());
        }
        return armorMaterial;
    }
}
