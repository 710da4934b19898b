// Stand-in for Minecraft's BlockBehaviour: only what this mod calls, with plain behaviour.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
	protected final Properties properties;

	protected BlockBehaviour(Properties properties) {
		this.properties = properties;
	}

	public Properties properties() {
		return this.properties;
	}

	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
		return InteractionResult.PASS;
	}

	public static final class Properties {
		boolean requiresCorrectToolForDrops;
		float destroyTime;
		boolean hasCollision = true;
		boolean isAir;

		public static Properties of() {
			return new Properties();
		}

		/**
		 * These setters ignore their argument here, while Minecraft's Properties records it.
		 */
		public Properties setId(ResourceKey<Block> id) {
			return this;
		}

		public Properties mapColor(MapColor mapColor) {
			return this;
		}

		public Properties instrument(NoteBlockInstrument instrument) {
			return this;
		}

		public Properties sound(SoundType soundType) {
			return this;
		}

		public Properties lightLevel(ToIntFunction<BlockState> lightEmission) {
			return this;
		}

		public Properties requiresCorrectToolForDrops() {
			this.requiresCorrectToolForDrops = true;
			return this;
		}

		/**
		 * Explosion resistance is dropped here; Minecraft stores it.
		 */
		public Properties strength(float destroyTime, float explosionResistance) {
			return strength(destroyTime);
		}

		/**
		 * Minecraft also sets explosion resistance to this value; this stub does not.
		 */
		public Properties strength(float strength) {
			this.destroyTime = strength;
			return this;
		}

		public Properties noCollision() {
			this.hasCollision = false;
			return this;
		}

		public Properties air() {
			this.isAir = true;
			return noCollision();
		}
	}
}
