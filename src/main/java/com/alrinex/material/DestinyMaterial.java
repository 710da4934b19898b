/*
 * Lists each ore material with its fixed identity data and derives from its tier the numbers used
 * by tools, armor and ore blocks. Almost every stat is a linear function of the tier, so changing
 * a tier shifts tool, armor and mining balance together. The tool and armor materials are built on
 * first request and cached in the constant. Tag and equipment-asset keys are built from the id
 * under the mod's namespace.
 */
package com.alrinex.material;

import com.alrinex.AlriNex;
import com.alrinex.item.AttackStyle;
import com.alrinex.registry.ModSounds;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.item.equipment.EquipmentAsset;
import net.minecraft.world.item.equipment.EquipmentAssets;
import net.minecraft.world.level.block.Block;

/**
 * Definicion central de un material: nombre, tier, dimension, color,
 * estilo de arma y propiedades derivadas.
 */
public enum DestinyMaterial {
    // OVERWORLD
    AZULEDRA("azuledra", 1, Dimension.OVERWORLD, 0x2B8C9C, true, Rarity.UNCOMMON, false,
            OreVariant.STONE, OreVariant.DEEPSLATE),
    CELESTITA("celestita", 2, Dimension.OVERWORLD, 0x7FBDF0, true, Rarity.UNCOMMON, false,
            OreVariant.STONE),
    PIRITA_SOLAR("pirita_solar", 3, Dimension.OVERWORLD, 0xE0B21C, false, Rarity.UNCOMMON, false,
            OreVariant.STONE, OreVariant.DEEPSLATE),
    CUARZO_ROSA("cuarzo_rosa", 4, Dimension.OVERWORLD, 0xEE5FA8, true, Rarity.RARE, false,
            OreVariant.DEEPSLATE),
    JADEITITA("jadeitita", 5, Dimension.OVERWORLD, 0x1F9A5A, true, Rarity.RARE, false,
            OreVariant.DEEPSLATE),
    // NETHER
    COBALTITA_INFERNAL("cobaltita_infernal", 6, Dimension.NETHER, 0x2F6BFF, false, Rarity.RARE, true,
            OreVariant.SOUL_SOIL),
    CARMESITA("carmesita", 7, Dimension.NETHER, 0xC0142E, true, Rarity.RARE, true,
            OreVariant.NETHERRACK),
    IGNICITA("ignicita", 8, Dimension.NETHER, 0xFF7A00, true, Rarity.RARE, true,
            OreVariant.NETHERRACK),
    /**
     * Not a gem, yet hasRawItem excludes it; its ore also has 1200 resistance.
     */
    INFERNALITA("infernalita", 9, Dimension.NETHER, 0xFF3D00, false, Rarity.EPIC, true,
            OreVariant.ANCIENT_DEBRIS),
    MAGMATITA_VOID("magmatita_void", 10, Dimension.NETHER, 0xFF3A1A, false, Rarity.EPIC, true,
            OreVariant.NETHERRACK),
    // END
    UMBRALITA("umbralita", 11, Dimension.END, 0x7A5FA6, false, Rarity.RARE, true,
            OreVariant.END_STONE),
    RESONITA("resonita", 12, Dimension.END, 0x00D6C8, true, Rarity.RARE, true,
            OreVariant.END_STONE),
    ASTRALIA("astralia", 13, Dimension.END, 0xE8EEF8, false, Rarity.EPIC, true,
            OreVariant.END_STONE),
    BOREALITA_VACIO("borealita_vacio", 14, Dimension.END, 0x35E08A, true, Rarity.EPIC, true,
            OreVariant.END_STONE),
    VOIDITA("voidita", 15, Dimension.END, 0x9B3DFF, false, Rarity.EPIC, true,
            OreVariant.END_STONE);

    /**
     * Reused for item names, ore block names, tag paths and the equipment asset key.
     */
    private final String id;
    /**
     * Ranges from 1 to 15 in declaration order and drives every derived stat.
     */
    private final int tier;
    private final Dimension dimension;
    private final int color;
    /**
     * Chooses between a _gem and an _ingot main item and, together with the INFERNALITA exception,
     * whether a raw item exists.
     */
    private final boolean gem;
    private final Rarity rarity;
    private final boolean fireResistant;
    private final List<OreVariant> oreVariants;

    /**
     * Null until toolMaterial() first builds it; armorMaterial works the same way.
     */
    private ToolMaterial toolMaterial;
    private ArmorMaterial armorMaterial;

    DestinyMaterial(String id, int tier, Dimension dimension, int color, boolean gem,
            Rarity rarity, boolean fireResistant, OreVariant... oreVariants) {
        this.id = id;
        this.tier = tier;
        this.dimension = dimension;
        this.color = color;
        this.gem = gem;
        this.rarity = rarity;
        this.fireResistant = fireResistant;
        // List.of makes the list unmodifiable, so oreVariants() can return it directly.
        this.oreVariants = List.of(oreVariants);
    }

    // ---- Identidad y progresion ----

    public String id() {
        return id;
    }

    public int tier() {
        return tier;
    }

    public Dimension dimension() {
        return dimension;
    }

    public int color() {
        return color;
    }

    public AttackStyle swordStyle() {
        // The switch has no default, so a new constant must get a case here or the switch no
        // longer compiles.
        return switch (this) {
            case AZULEDRA -> AttackStyle.WIDE;
            case CELESTITA -> AttackStyle.THRUST;
            case PIRITA_SOLAR -> AttackStyle.OVERHEAD;
            case CUARZO_ROSA -> AttackStyle.FLICK;
            case JADEITITA -> AttackStyle.TWIRL;
            case COBALTITA_INFERNAL -> AttackStyle.BACKHAND;
            case CARMESITA -> AttackStyle.UPPERCUT;
            case IGNICITA -> AttackStyle.SPIN;
            case INFERNALITA -> AttackStyle.CLEAVE;
            case MAGMATITA_VOID -> AttackStyle.SLAM;
            case UMBRALITA -> AttackStyle.DAGGER;
            case RESONITA -> AttackStyle.RESONATE;
            case ASTRALIA -> AttackStyle.STAR;
            case BOREALITA_VACIO -> AttackStyle.WAVE;
            case VOIDITA -> AttackStyle.VORTEX;
        };
    }

    public boolean isGem() {
        return gem;
    }

    // ---- Items ----

    public boolean hasRawItem() {
        // Gems have no raw form, and INFERNALITA is the only non-gem without one.
        return !gem && this != INFERNALITA;
    }

    public Rarity rarity() {
        return rarity;
    }

    public boolean isFireResistant() {
        return fireResistant;
    }

    public List<OreVariant> oreVariants() {
        return oreVariants;
    }

    public String mainItemName() {
        // Gives names such as azuledra_gem and pirita_solar_ingot.
        return gem ? id + "_gem" : id + "_ingot";
    }

    public String rawItemName() {
        return "raw_" + id;
    }

    // ---- Herramientas y armadura ----

    /** Durabilidad base: la del diamante mas 180 por tier. */
    public int toolDurability() {
        // Tier 15 gives 1561 + 2700 = 4261.
        return 1561 + tier * 180;
    }

    public float miningSpeed() {
        // Tier 1 mines at 8.4 and tier 15 at 14.0.
        return 8.0f + tier * 0.4f;
    }

    public float attackDamageBonus() {
        // Tier 10 adds 3 + 3.5 = 6.5.
        return 3.0f + tier * 0.35f;
    }

    public int enchantmentValue() {
        return 10 + tier;
    }

    /** Tag de bloques que las herramientas del material no pueden minar. */
    public TagKey<Block> incorrectBlocksTag() {
        // The tag path depends on the id, e.g. incorrect_for_azuledra_tool.
        return TagKey.create(Registries.BLOCK, AlriNex.id("incorrect_for_" + id + "_tool"));
    }

    /** Items que reparan en yunque el equipo del material. */
    public TagKey<Item> repairTag() {
        return TagKey.create(Registries.ITEM, AlriNex.id(id + "_tool_materials"));
    }

    public ToolMaterial toolMaterial() {
        // Built on first call from the derived stats; later calls return the cached instance.
        if (toolMaterial == null) {
            toolMaterial = new ToolMaterial(incorrectBlocksTag(), toolDurability(), miningSpeed(),
                    attackDamageBonus(), enchantmentValue(), repairTag());
        }
        return toolMaterial;
    }

    public ResourceKey<EquipmentAsset> equipmentAsset() {
        return ResourceKey.create(EquipmentAssets.ROOT_ID, AlriNex.id(id));
    }

    public ArmorMaterial armorMaterial() {
        if (armorMaterial == null) {
            Map<ArmorType, Integer> defense = new EnumMap<>(ArmorType.class);
            // Integer division adds 1 defense to each piece every 4 tiers. Tier 7 gives helmet 4,
            // chestplate 9, leggings 7, boots 4, and body 11 + 3 = 14.
            defense.put(ArmorType.HELMET, 3 + tier / 4);
            defense.put(ArmorType.CHESTPLATE, 8 + tier / 4);
            defense.put(ArmorType.LEGGINGS, 6 + tier / 4);
            defense.put(ArmorType.BOOTS, 3 + tier / 4);
            defense.put(ArmorType.BODY, 11 + tier / 2);
            // Knockback resistance starts at tier 4 with 0.1 and rises 0.01 per tier, reaching
            // 0.21 at tier 15.
            float knockback = tier >= 4 ? 0.1f + 0.01f * (tier - 4) : 0.0f;
            // The durability value grows by 3 per tier and toughness by 0.4 per tier, so tier 5
            // gives 48 and 4.0.
            armorMaterial = new ArmorMaterial(33 + tier * 3, defense, enchantmentValue(),
                    ModSounds.equip(dimension), 2.0f + tier * 0.4f, knockback, repairTag(),
                    equipmentAsset());
        }
        return armorMaterial;
    }

    // ---- Minado ----

    public float oreHardness() {
        return 3.0f + tier * 0.4f;
    }

    public float oreResistance() {
        // INFERNALITA's ore gets a fixed 1200; every other material gets 3 + tier.
        return this == INFERNALITA ? 1200.0f : 3.0f + tier;
    }

    public int minOreXp() {
        // With integer division, tier 7 yields a range of 5 to 10 experience.
        return 3 + tier / 3;
    }

    public int maxOreXp() {
        return 7 + tier / 2;
    }
}
