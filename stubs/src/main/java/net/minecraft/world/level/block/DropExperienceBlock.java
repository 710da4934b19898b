// Stand-in for Minecraft's DropExperienceBlock: only what this mod calls, with plain behaviour.
package net.minecraft.world.level.block;

import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class DropExperienceBlock extends Block {
	/**
	 * xpRange is ignored, so no experience drops, unlike the game.
	 */
	public DropExperienceBlock(IntProvider xpRange, BlockBehaviour.Properties properties) {
		super(properties);
	}
}
