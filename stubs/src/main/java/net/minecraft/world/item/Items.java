// Stand-in for Minecraft's Items: only what this mod calls, with plain behaviour.
package net.minecraft.world.item;

import java.util.List;
import java.util.Optional;
import java.util.function.Function;

import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.component.BlocksAttacks;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class Items {
	public static final Item AIR = registerBlock(Blocks.AIR);
	public static final Item STONE = registerBlock(Blocks.STONE);
	public static final Item DEEPSLATE = registerBlock(Blocks.DEEPSLATE);
	public static final Item NETHERRACK = registerBlock(Blocks.NETHERRACK);
	public static final Item SOUL_SAND = registerBlock(Blocks.SOUL_SAND);
	public static final Item SOUL_SOIL = registerBlock(Blocks.SOUL_SOIL);
	public static final Item CRIMSON_NYLIUM = registerBlock(Blocks.CRIMSON_NYLIUM);
	public static final Item WARPED_NYLIUM = registerBlock(Blocks.WARPED_NYLIUM);
	public static final Item BASALT = registerBlock(Blocks.BASALT);
	public static final Item BLACKSTONE = registerBlock(Blocks.BLACKSTONE);
	public static final Item END_STONE = registerBlock(Blocks.END_STONE);
	public static final Item OBSIDIAN = registerBlock(Blocks.OBSIDIAN);
	public static final Item CRYING_OBSIDIAN = registerBlock(Blocks.CRYING_OBSIDIAN);
	public static final Item BEDROCK = registerBlock(Blocks.BEDROCK);
	public static final Item ANCIENT_DEBRIS = registerBlock(Blocks.ANCIENT_DEBRIS, new Item.Properties().fireResistant());
	public static final Item DIRT = registerBlock(Blocks.DIRT);
	public static final Item GRASS_BLOCK = registerBlock(Blocks.GRASS_BLOCK);
	public static final Item LADDER = registerBlock(Blocks.LADDER);
	public static final Item LIGHT = registerBlock(Blocks.LIGHT);
	public static final Item COBWEB = registerBlock(Blocks.COBWEB);
	public static final Item DIAMOND_ORE = registerBlock(Blocks.DIAMOND_ORE);
	public static final Item MAGMA_BLOCK = registerBlock(Blocks.MAGMA_BLOCK);
	public static final Item FURNACE = registerBlock(Blocks.FURNACE);
	public static final Item SMITHING_TABLE = registerBlock(Blocks.SMITHING_TABLE);

	public static final Item STICK = register("stick", Item::new, new Item.Properties());
	public static final Item STRING = register("string", Item::new, new Item.Properties());
	public static final Item BOOK = register("book", Item::new, new Item.Properties().enchantable(1));
	public static final Item LAPIS_LAZULI = register("lapis_lazuli", Item::new, new Item.Properties());
	public static final Item DIAMOND = register("diamond", Item::new, new Item.Properties());
	public static final Item AMETHYST_SHARD = register("amethyst_shard", Item::new, new Item.Properties());
	public static final Item COAL = register("coal", Item::new, new Item.Properties());
	public static final Item ARROW = register("arrow", Item::new, new Item.Properties());
	public static final Item SHIELD = register("shield", ShieldItem::new, new Item.Properties()
			.durability(336)
			.component(DataComponents.BLOCKS_ATTACKS, new BlocksAttacks(0.25F, 1.0F,
					List.of(new BlocksAttacks.DamageReduction(90.0F, Optional.empty(), 0.0F, 1.0F)),
					new BlocksAttacks.ItemDamageFunction(3.0F, 1.0F, 1.0F),
					Optional.of(new HolderSet.Named<>(DamageTypeTags.BYPASSES_SHIELD)),
					Optional.of(SoundEvents.SHIELD_BLOCK), Optional.of(SoundEvents.SHIELD_BREAK)))
			.component(DataComponents.BREAK_SOUND, SoundEvents.SHIELD_BREAK)
			.repairable(TagKey.create(Registries.ITEM, Identifier.withDefaultNamespace("wooden_tool_materials")))
			.equippableUnswappable(EquipmentSlot.OFFHAND));
	public static final Item DIAMOND_PICKAXE = register("diamond_pickaxe", Item::new,
			new Item.Properties().pickaxe(ToolMaterial.DIAMOND, 1.0F, -2.8F));
	public static final Item NETHERITE_PICKAXE = register("netherite_pickaxe", Item::new,
			new Item.Properties().pickaxe(ToolMaterial.NETHERITE, 1.0F, -2.8F).fireResistant());

	private Items() {
	}

	private static Item registerBlock(Block block) {
		return registerBlock(block, new Item.Properties());
	}

	private static Item registerBlock(Block block, Item.Properties properties) {
		Identifier id = BuiltInRegistries.BLOCK.getKey(block);
		return register(id.getPath(), p -> new BlockItem(block, p), properties.useBlockDescriptionPrefix());
	}

	private static Item register(String name, Function<Item.Properties, Item> factory, Item.Properties properties) {
		ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
		return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(properties.setId(key)));
	}
}
