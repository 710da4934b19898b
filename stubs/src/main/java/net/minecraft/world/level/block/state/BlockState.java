// Stand-in for Minecraft's BlockState: only what this mod calls, with plain behaviour.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;

public final class BlockState {
	private final Block block;
	private final Map<Property<?>, Comparable<?>> values;

	public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
		this.block = block;
		this.values = Map.copyOf(values);
	}

	public Block getBlock() {
		return this.block;
	}

	public boolean is(Block block) {
		return this.block == block;
	}

	public boolean is(TagKey<Block> tag) {
		Identifier id = BuiltInRegistries.BLOCK.getKey(this.block);
		return id != null && tag.contains(id);
	}

	public boolean isAir() {
		return this.block.properties().isAir;
	}

	public float getDestroySpeed(BlockGetter level, BlockPos pos) {
		return this.block.properties().destroyTime;
	}

	public boolean requiresCorrectToolForDrops() {
		return this.block.properties().requiresCorrectToolForDrops;
	}

	public boolean blocksMotion() {
		return this.block.properties().hasCollision;
	}

	/**
	 * A property the state lacks gives null in this stub, unlike Minecraft, which throws.
	 */
	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T getValue(Property<T> property) {
		return (T) this.values.get(property);
	}

	/**
	 * Adds any property and builds a new state here; Minecraft throws for a property the block
	 * lacks and returns its cached state.
	 */
	public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
		Map<Property<?>, Comparable<?>> changed = new HashMap<>(this.values);
		changed.put(property, value);
		return new BlockState(this.block, changed);
	}

	public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hitResult) {
		return this.block.useWithoutItem(this, level, hitResult.getBlockPos(), player, hitResult);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof BlockState other && other.block == this.block && other.values.equals(this.values);
	}

	@Override
	public int hashCode() {
		return this.block.hashCode() * 31 + this.values.hashCode();
	}

	@Override
	public String toString() {
		return this.block + this.values.toString();
	}
}
