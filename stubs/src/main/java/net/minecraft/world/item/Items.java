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
	/**
	 * AIR is a plain BlockItem in this stub, while Minecraft registers it with its own AirItem
	 * class.
	 */
	public static final Item AIR = registerBlock(Blocks.AIR);
	public static final Item NETHERRACK = registerBlock(Blocks.NETHERRACK);
	public static final Item OBSIDIAN = registerBlock(Blocks.OBSIDIAN);
	public static final Item CRYING_OBSIDIAN = registerBlock(Blocks.CRYING_OBSIDIAN);
	public static final Item MAGMA_BLOCK = registerBlock(Blocks.MAGMA_BLOCK);
	public static final Item FURNACE = registerBlock(Blocks.FURNACE);
	public static final Item SMITHING_TABLE = registerBlock(Blocks.SMITHING_TABLE);

	public static final Item STICK = register("stick");
	public static final Item STRING = register("string");
	public static final Item BOOK = register("book", Item::new, new Item.Properties().enchantable(1));
	public static final Item LAPIS_LAZULI = register("lapis_lazuli");
	public static final Item DIAMOND = register("diamond");
	public static final Item AMETHYST_SHARD = register("amethyst_shard");
	public static final Item COAL = register("coal");
	/**
	 * ARROW is a plain Item in this stub, while Minecraft registers it as an ArrowItem.
	 */
	public static final Item ARROW = register("arrow");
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

	private static Item registerBlock(Block block) {
		return register(BuiltInRegistries.BLOCK.getKey(block).getPath(), p -> new BlockItem(block, p),
				new Item.Properties().useBlockDescriptionPrefix());
	}

	private static Item register(String name) {
		return register(name, Item::new, new Item.Properties());
	}

	private static Item register(String name, Function<Item.Properties, Item> factory, Item.Properties properties) {
		ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
		return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(properties.setId(key)));
	}
}
