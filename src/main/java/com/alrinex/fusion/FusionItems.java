/*
 * Registers the fusion content and keeps lookup tables for it. register() creates the altar block,
 * its block entity type and block item, then one item per FusionWeapon and four armor pieces per
 * FusionArmor set. The weapon map, the armor map, the reverse piece-to-set map and the public
 * altar fields stay empty or null until register() has run, so lookups must come afterwards. All
 * weapons share one ToolMaterial, armor sets take their material from FusionArmor, and both repair
 * with the same tag.
 */
package com.alrinex.fusion;

import com.alrinex.AlriNex;
import com.alrinex.registry.ModItems;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwingAnimationType;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.component.SwingAnimation;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

import org.jspecify.annotations.Nullable;

/**
 * Registro de los items legendarios de fusion: las armas (generadas por
 * {@link FusionWeapon}), el bloque y el item del Altar, y las piezas de armadura
 * generadas por {@link FusionArmor}.
 */
public final class FusionItems {

    /** Materiales con los que se repara el equipo legendario. */
    public static final TagKey<Item> REPAIR_TAG = TagKey.create(Registries.ITEM, AlriNex.id("fusion_materials"));

    /** Material comun de las armas legendarias. */
    public static final ToolMaterial TOOL_MATERIAL = new ToolMaterial(BlockTags.INCORRECT_FOR_NETHERITE_TOOL,
            4800, 15.0F, 9.5F, 28, REPAIR_TAG);

    /**
     * EnumMaps keyed by the enum constants, filled only in register().
     */
    private static final Map<FusionWeapon, Item> WEAPONS = new EnumMap<>(FusionWeapon.class);
    private static final Map<FusionArmor, List<Item>> ARMOR = new EnumMap<>(FusionArmor.class);
    /** Indice inverso para tooltips y busquedas. */
    private static final Map<Item, FusionArmor> ARMOR_BY_ITEM = new HashMap<>();

    /**
     * Public and mutable, and null until register() assigns them; the block entity constructor and
     * the client renderers read them.
     */
    public static Block FUSION_ALTAR;
    public static Item FUSION_ALTAR_ITEM;
    public static BlockEntityType<FusionAltarBlockEntity> FUSION_ALTAR_ENTITY;

    private FusionItems() {
    }

    public static void register() {
        ResourceKey<Block> altarKey = ResourceKey.create(Registries.BLOCK, AlriNex.id("fusion_altar"));
        // Hardness 8 with blast resistance 1200, drops only with the right tool, and light level 9
        // in every state. setId must match the key the block is registered under.
        FUSION_ALTAR = Registry.register(BuiltInRegistries.BLOCK, altarKey,
                new FusionAltarBlock(BlockBehaviour.Properties.of()
                        .mapColor(MapColor.COLOR_PURPLE)
                        .requiresCorrectToolForDrops()
                        .strength(8.0F, 1200.0F)
                        .sound(SoundType.AMETHYST)
                        .lightLevel(state -> 9)
                        .setId(altarKey)));
        // Registered after the block because the type lists FUSION_ALTAR as its only valid block;
        // reversing the order would capture a null.
        FUSION_ALTAR_ENTITY = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE,
                AlriNex.id("fusion_altar"),
                new BlockEntityType<>(
                        FusionAltarBlockEntity::new, Set.of(FUSION_ALTAR)));
        // The block item wraps the already registered block and takes its name from the block's
        // description.
        FUSION_ALTAR_ITEM = ModItems.register("fusion_altar", p -> new BlockItem(FUSION_ALTAR, p),
                new Item.Properties().useBlockDescriptionPrefix().rarity(Rarity.EPIC));

        for (FusionWeapon weapon : FusionWeapon.values()) {
            // Every weapon uses TOOL_MATERIAL (4800 durability, 15.0 mining speed, 9.5 damage
            // bonus, enchantability 28) with its own damage and speed baselines. Each also gets a
            // WHACK swing lasting its style's tick count.
            Item.Properties properties = new Item.Properties()
                    .rarity(Rarity.EPIC)
                    .fireResistant()
                    .sword(TOOL_MATERIAL, weapon.damageBaseline(), weapon.speedBaseline())
                    .component(DataComponents.ATTACK_ANIMATION,
                            new SwingAnimation(
                                    SwingAnimationType.WHACK,
                                    weapon.style().durationTicks()));
            WEAPONS.put(weapon, ModItems.register(weapon.id(), p -> new FusionWeaponItem(weapon, p), properties));
        }

        for (FusionArmor set : FusionArmor.values()) {
            List<Item> pieces = new ArrayList<>();
            // Only the four humanoid slots get items. Each id joins the set id and the slot name,
            // so PRISMATICA's helmet is prismatica_helmet.
            for (ArmorType type : List.of(ArmorType.HELMET, ArmorType.CHESTPLATE, ArmorType.LEGGINGS, ArmorType.BOOTS)) {
                Item piece = ModItems.register(set.id() + "_" + type.getName(), Item::new,
                        new Item.Properties().rarity(Rarity.EPIC).fireResistant()
                                .humanoidArmor(set.armorMaterial(), type));
                pieces.add(piece);
                // Maps each piece back to its set for armorSetOf, which the tooltip code uses.
                ARMOR_BY_ITEM.put(piece, set);
            }
            // Stored as an unmodifiable copy so callers of armor() can't alter the list.
            ARMOR.put(set, List.copyOf(pieces));
        }
    }

    /**
     * Both this and armor() return null until register() has run.
     */
    public static Item weapon(FusionWeapon weapon) {
        return WEAPONS.get(weapon);
    }

    public static List<Item> armor(FusionArmor set) {
        return ARMOR.get(set);
    }

    /** Set de fusion al que pertenece una pieza, o null si no es de fusion. */
    public static @Nullable FusionArmor armorSetOf(Item item) {
        // Null for any item that is not a fusion armor piece, including the weapons and the altar.
        return ARMOR_BY_ITEM.get(item);
    }
}
