// Stand-in for Minecraft's BlockTags: only what this mod calls, with plain behaviour.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;

/**
 * Each tag is seeded with only the listed blocks, a small part of Minecraft's own tag contents,
 * which come from data packs; mineable/hoe, for one, starts empty here.
 */
public final class BlockTags {
	public static final TagKey<Block> BASE_STONE_OVERWORLD = tag("base_stone_overworld",
			"stone", "granite", "diorite", "andesite", "tuff", "deepslate");
	public static final TagKey<Block> BASE_STONE_NETHER = tag("base_stone_nether", "netherrack", "basalt", "blackstone");
	public static final TagKey<Block> SOUL_SPEED_BLOCKS = tag("soul_speed_blocks", "soul_sand", "soul_soil");
	public static final TagKey<Block> NYLIUM = tag("nylium", "crimson_nylium", "warped_nylium");
	public static final TagKey<Block> INCORRECT_FOR_NETHERITE_TOOL = tag("incorrect_for_netherite_tool");
	public static final TagKey<Block> INCORRECT_FOR_DIAMOND_TOOL = tag("incorrect_for_diamond_tool");
	public static final TagKey<Block> MINEABLE_WITH_PICKAXE = tag("mineable/pickaxe",
			"stone", "granite", "diorite", "andesite", "tuff", "deepslate", "netherrack", "basalt", "blackstone",
			"crimson_nylium", "warped_nylium", "end_stone", "obsidian", "crying_obsidian", "ancient_debris",
			"diamond_ore", "magma_block", "furnace");
	public static final TagKey<Block> MINEABLE_WITH_AXE = tag("mineable/axe", "ladder", "smithing_table");
	public static final TagKey<Block> MINEABLE_WITH_SHOVEL = tag("mineable/shovel",
			"dirt", "grass_block", "soul_sand", "soul_soil");
	public static final TagKey<Block> MINEABLE_WITH_HOE = tag("mineable/hoe");
	public static final TagKey<Block> SWORD_EFFICIENT = tag("sword_efficient", "vine");
	public static final TagKey<Block> CLIMBABLE = tag("climbable", "ladder", "vine");

	private static TagKey<Block> tag(String path, String... members) {
		return TagKey.vanilla(Registries.BLOCK, path, members);
	}
}
