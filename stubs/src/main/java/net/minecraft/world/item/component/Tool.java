// Stand-in for Minecraft's Tool: only what this mod calls, with plain behaviour.
package net.minecraft.world.item.component;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public record Tool(List<Rule> rules, float defaultMiningSpeed, int damagePerBlock) {
	public float getMiningSpeed(BlockState state) {
		for (Rule rule : this.rules) {
			if (rule.speed().isPresent() && rule.matches(state)) return rule.speed().get();
		}
		return this.defaultMiningSpeed;
	}

	public boolean isCorrectForDrops(BlockState state) {
		for (Rule rule : this.rules) {
			if (rule.correctForDrops().isPresent() && rule.matches(state)) return rule.correctForDrops().get();
		}
		return false;
	}

	public record Rule(HolderSet<Block> blocks, Optional<Float> speed, Optional<Boolean> correctForDrops) {
		public static Rule minesAndDrops(HolderSet<Block> blocks, float speed) {
			return new Rule(blocks, Optional.of(speed), Optional.of(true));
		}

		public static Rule deniesDrops(HolderSet<Block> blocks) {
			return new Rule(blocks, Optional.empty(), Optional.of(false));
		}

		public static Rule overrideSpeed(HolderSet<Block> blocks, float speed) {
			return new Rule(blocks, Optional.of(speed), Optional.empty());
		}

		public boolean matches(BlockState state) {
			return this.blocks.contains(BuiltInRegistries.BLOCK.wrapAsHolder(state.getBlock()));
		}
	}
}
