// Stand-in for Minecraft's DropExperienceBlock: only what this mod calls, with plain behaviour.
package net.minecraft.world.level.block;

import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class DropExperienceBlock extends Block {
	private final IntProvider xpRange;

	public DropExperienceBlock(IntProvider xpRange, BlockBehaviour.Properties properties) {
		super(properties);
		this.xpRange = xpRange;
	}

	public IntProvider xpRange() {
		return this.xpRange;
	}

	@Override
	public int getExperience(BlockState state, RandomSource random) {
		return this.xpRange.sample(random);
	}
}
