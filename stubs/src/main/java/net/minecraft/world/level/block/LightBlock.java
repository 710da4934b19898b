// Stand-in for Minecraft's LightBlock: only what this mod calls, with plain behaviour.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class LightBlock extends Block {
	public static final IntegerProperty LEVEL = IntegerProperty.create("level", 0, 15);

	public LightBlock(BlockBehaviour.Properties properties) {
		super(properties.noCollision());
		registerDefaultState(new BlockState(this, Map.of(LEVEL, 15)));
	}
}
