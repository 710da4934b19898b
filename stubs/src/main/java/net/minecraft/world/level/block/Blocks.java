// Stand-in for Minecraft's Blocks: only what this mod calls, with plain behaviour.
package net.minecraft.world.level.block;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public final class Blocks {
	/**
	 * Apart from LIGHT, each block here is a plain Block. So AIR, WATER, LAVA, LADDER, COBWEB,
	 * FURNACE and the others lack the behaviour of Minecraft's dedicated block classes for them.
	 */
	public static final Block AIR = register("air", Properties.of().air());
	public static final Block STONE = register("stone", Properties.of().requiresCorrectToolForDrops().strength(1.5F));
	public static final Block DEEPSLATE = register("deepslate", Properties.of().requiresCorrectToolForDrops().strength(3.0F));
	public static final Block NETHERRACK = register("netherrack", Properties.of().requiresCorrectToolForDrops().strength(0.4F));
	public static final Block SOUL_SAND = register("soul_sand", Properties.of().strength(0.5F));
	public static final Block SOUL_SOIL = register("soul_soil", Properties.of().strength(0.5F));
	public static final Block CRIMSON_NYLIUM = register("crimson_nylium", Properties.of().requiresCorrectToolForDrops().strength(0.4F));
	public static final Block BASALT = register("basalt", Properties.of().requiresCorrectToolForDrops().strength(1.25F));
	public static final Block END_STONE = register("end_stone", Properties.of().requiresCorrectToolForDrops().strength(3.0F));
	public static final Block OBSIDIAN = register("obsidian", Properties.of().requiresCorrectToolForDrops().strength(50.0F));
	public static final Block CRYING_OBSIDIAN = register("crying_obsidian", Properties.of().requiresCorrectToolForDrops().strength(50.0F));
	public static final Block DIRT = register("dirt", Properties.of().strength(0.5F));
	public static final Block WATER = register("water", Properties.of().noCollision().strength(100.0F));
	public static final Block LAVA = register("lava", Properties.of().noCollision().strength(100.0F));
	public static final Block LADDER = register("ladder", Properties.of().strength(0.4F));
	public static final Block LIGHT = register("light", LightBlock::new, Properties.of().strength(-1.0F));
	public static final Block COBWEB = register("cobweb", Properties.of().noCollision().requiresCorrectToolForDrops().strength(4.0F));
	public static final Block MAGMA_BLOCK = register("magma_block", Properties.of().requiresCorrectToolForDrops().strength(0.5F));
	public static final Block FURNACE = register("furnace", Properties.of().requiresCorrectToolForDrops().strength(3.5F));
	public static final Block SMITHING_TABLE = register("smithing_table", Properties.of().strength(2.5F));

	private static Block register(String name, Properties properties) {
		return register(name, Block::new, properties);
	}

	private static Block register(String name, Function<Properties, Block> factory, Properties properties) {
		ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name));
		return Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(properties.setId(key)));
	}
}
