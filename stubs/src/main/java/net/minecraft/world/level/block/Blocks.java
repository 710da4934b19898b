// Stand-in for Minecraft's Blocks: only what this mod calls, with plain behaviour.
package net.minecraft.world.level.block;

import java.util.List;
import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;

public final class Blocks {
	public static final Block AIR = register("air", NoDrops::new, BlockBehaviour.Properties.of().air());
	public static final Block STONE = register("stone", Block::new, BlockBehaviour.Properties.of()
			.mapColor(MapColor.STONE).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops().strength(1.5F, 6.0F));
	public static final Block DEEPSLATE = register("deepslate", Block::new, BlockBehaviour.Properties.of()
			.mapColor(MapColor.DEEPSLATE).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops()
			.strength(3.0F, 6.0F).sound(SoundType.DEEPSLATE));
	public static final Block NETHERRACK = register("netherrack", Block::new, BlockBehaviour.Properties.of()
			.mapColor(MapColor.NETHER).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops()
			.strength(0.4F).sound(SoundType.NETHERRACK));
	public static final Block SOUL_SAND = register("soul_sand", Block::new, BlockBehaviour.Properties.of()
			.mapColor(MapColor.COLOR_BROWN).strength(0.5F).sound(SoundType.SOUL_SAND));
	public static final Block SOUL_SOIL = register("soul_soil", Block::new, BlockBehaviour.Properties.of()
			.mapColor(MapColor.COLOR_BROWN).strength(0.5F).sound(SoundType.SOUL_SOIL));
	public static final Block CRIMSON_NYLIUM = register("crimson_nylium", Block::new, BlockBehaviour.Properties.of()
			.mapColor(MapColor.CRIMSON_NYLIUM).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops()
			.strength(0.4F).sound(SoundType.NYLIUM));
	public static final Block WARPED_NYLIUM = register("warped_nylium", Block::new, BlockBehaviour.Properties.of()
			.mapColor(MapColor.WARPED_NYLIUM).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops()
			.strength(0.4F).sound(SoundType.NYLIUM));
	public static final Block BASALT = register("basalt", Block::new, BlockBehaviour.Properties.of()
			.mapColor(MapColor.COLOR_BLACK).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops()
			.strength(1.25F, 4.2F).sound(SoundType.BASALT));
	public static final Block BLACKSTONE = register("blackstone", Block::new, BlockBehaviour.Properties.of()
			.mapColor(MapColor.COLOR_BLACK).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops()
			.strength(1.5F, 6.0F));
	public static final Block END_STONE = register("end_stone", Block::new, BlockBehaviour.Properties.of()
			.mapColor(MapColor.SAND).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops()
			.strength(3.0F, 9.0F));
	public static final Block OBSIDIAN = register("obsidian", Block::new, BlockBehaviour.Properties.of()
			.mapColor(MapColor.COLOR_BLACK).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops()
			.strength(50.0F, 1200.0F));
	public static final Block CRYING_OBSIDIAN = register("crying_obsidian", Block::new, BlockBehaviour.Properties.of()
			.mapColor(MapColor.COLOR_BLACK).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops()
			.strength(50.0F, 1200.0F).lightLevel(state -> 10));
	public static final Block BEDROCK = register("bedrock", NoDrops::new, BlockBehaviour.Properties.of()
			.mapColor(MapColor.STONE).instrument(NoteBlockInstrument.BASEDRUM).strength(-1.0F, 3600000.0F));
	public static final Block ANCIENT_DEBRIS = register("ancient_debris", Block::new, BlockBehaviour.Properties.of()
			.mapColor(MapColor.COLOR_BLACK).requiresCorrectToolForDrops().strength(30.0F, 1200.0F)
			.sound(SoundType.ANCIENT_DEBRIS));
	public static final Block DIRT = register("dirt", Block::new, BlockBehaviour.Properties.of()
			.mapColor(MapColor.DIRT).strength(0.5F).sound(SoundType.GRAVEL));
	public static final Block GRASS_BLOCK = register("grass_block", Block::new, BlockBehaviour.Properties.of()
			.mapColor(MapColor.GRASS).strength(0.6F).sound(SoundType.GRASS));
	public static final Block WATER = register("water", NoDrops::new, BlockBehaviour.Properties.of()
			.mapColor(MapColor.WATER).liquid().strength(100.0F).sound(SoundType.EMPTY));
	public static final Block LAVA = register("lava", NoDrops::new, BlockBehaviour.Properties.of()
			.mapColor(MapColor.FIRE).liquid().strength(100.0F).lightLevel(state -> 15).sound(SoundType.EMPTY));
	public static final Block LADDER = register("ladder", Block::new, BlockBehaviour.Properties.of()
			.strength(0.4F).sound(SoundType.LADDER));
	public static final Block LIGHT = register("light", LightBlock::new, BlockBehaviour.Properties.of()
			.replaceable().strength(-1.0F, 3600000.8F));
	public static final Block COBWEB = register("cobweb", Block::new, BlockBehaviour.Properties.of()
			.mapColor(MapColor.WOOL).noCollision().requiresCorrectToolForDrops().strength(4.0F).sound(SoundType.COBWEB));
	public static final Block DIAMOND_ORE = register("diamond_ore", Block::new, BlockBehaviour.Properties.of()
			.mapColor(MapColor.STONE).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops()
			.strength(3.0F, 3.0F));
	public static final Block MAGMA_BLOCK = register("magma_block", Block::new, BlockBehaviour.Properties.of()
			.mapColor(MapColor.NETHER).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops()
			.strength(0.5F).lightLevel(state -> 3));
	public static final Block FURNACE = register("furnace", Block::new, BlockBehaviour.Properties.of()
			.mapColor(MapColor.STONE).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops()
			.strength(3.5F));
	public static final Block SMITHING_TABLE = register("smithing_table", Block::new, BlockBehaviour.Properties.of()
			.mapColor(MapColor.WOOD).strength(2.5F).sound(SoundType.WOOD));

	private Blocks() {
	}

	private static Block register(String name, Function<BlockBehaviour.Properties, Block> factory, BlockBehaviour.Properties properties) {
		ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name));
		return Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(properties.setId(key)));
	}

	private static final class NoDrops extends Block {
		NoDrops(BlockBehaviour.Properties properties) {
			super(properties);
		}

		@Override
		public List<ItemStack> getDrops(BlockState state) {
			return List.of();
		}
	}
}
