/*
 * Registers one ore block and a matching block item for each ore variant a material lists, and
 * indexes them both per material and in one flat list. register must run before ores or allOres
 * are used. Until it runs, ores returns null, and a second call would try to register the same ids
 * again. Hardness is the material's value scaled by the variant, except for ancient-debris
 * variants, which are fixed at 30.
 */
package com.alrinex.registry;

import com.alrinex.AlriNex;
import com.alrinex.material.DestinyMaterial;
import com.alrinex.material.OreVariant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public final class ModBlocks {
	/**
	 * Outer map is keyed by material and each inner map by variant, so iteration follows enum
	 * declaration order at both levels.
	 */
	private static final Map<DestinyMaterial, Map<OreVariant, Block>> ORES = new EnumMap<>(DestinyMaterial.class);
	/**
	 * Blocks are kept in registration order: materials in enum order, then each material's
	 * variants in oreVariants order.
	 */
	private static final List<Block> ALL_ORES = new ArrayList<>();

	private ModBlocks() {}

	public static void register() {
		for (DestinyMaterial material : DestinyMaterial.values()) {
			Map<OreVariant, Block> byVariant = new EnumMap<>(OreVariant.class);
			for (OreVariant variant : material.oreVariants()) {
				Block block = registerOre(material, variant);
				byVariant.put(variant, block);
				ALL_ORES.add(block);
			}
			ORES.put(material, byVariant);
		}
	}

	private static Block registerOre(DestinyMaterial material, OreVariant variant) {
		String name = variant.blockName(material);
		ResourceKey<Block> blockKey = ResourceKey.create(Registries.BLOCK, AlriNex.id(name));

		// For example, an oreHardness of 3.0 with a multiplier of 1.5 gives a hardness of 4.5.
		float hardness = material.oreHardness() * variant.hardnessMultiplier();

		// Resistance always comes from the material, even for the fixed-hardness ancient-debris
		// variant. The light level applies to every state of the block.
		BlockBehaviour.Properties props = BlockBehaviour.Properties.of()
			.mapColor(variant.mapColor())
			.instrument(NoteBlockInstrument.BASEDRUM)
			.requiresCorrectToolForDrops()
			.strength(variant == OreVariant.ANCIENT_DEBRIS ? 30f : hardness, material.oreResistance())
			.sound(variant.sound())
			// Ores of tier 9 and above glow faintly.
			.lightLevel(state -> material.tier() >= 9 ? 3 : 0)
			.setId(blockKey);

		// Experience dropped is drawn uniformly between the material's minimum and maximum, both
		// inclusive.
		Block block = Registry.register(BuiltInRegistries.BLOCK, blockKey,
			new DropExperienceBlock(UniformInt.of(material.minOreXp(), material.maxOreXp()), props));

		// The item is created under the same id as the block, so the two share one name.
		ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, AlriNex.id(name));
		Item.Properties itemProps = new Item.Properties()
			.useBlockDescriptionPrefix()
			.rarity(material.rarity())
			.setId(itemKey);
		// fireResistant changes itemProps in place, so its return value does not need to be kept.
		if (material.isFireResistant()) itemProps.fireResistant();
		Registry.register(BuiltInRegistries.ITEM, itemKey, new BlockItem(block, itemProps));

		return block;
	}

	public static Map<OreVariant, Block> ores(DestinyMaterial material) {
		// The stored inner map is returned directly, not a copy. The result is null for a material
		// that register has not processed.
		return ORES.get(material);
	}

	public static List<Block> allOres() {
		// This is a read-only view over the live list, so blocks added later show up in it.
		return Collections.unmodifiableList(ALL_ORES);
	}
}
