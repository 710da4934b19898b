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
	protected final String descriptionId;

	protected BlockBehaviour(Properties properties) {
		if (properties.id == null) {
			throw new NullPointerException("Block id not set");
		}
		this.properties = properties;
		this.descriptionId = "block." + properties.id.identifier().getNamespace() + "."
				+ properties.id.identifier().getPath().replace('/', '.');
	}

	public Properties properties() {
		return this.properties;
	}

	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
		return InteractionResult.PASS;
	}

	public float getExplosionResistance() {
		return this.properties.explosionResistance;
	}

	public static final class Properties {
		ResourceKey<Block> id;
		MapColor mapColor = MapColor.NONE;
		NoteBlockInstrument instrument = NoteBlockInstrument.HARP;
		boolean requiresCorrectToolForDrops;
		float destroyTime;
		float explosionResistance;
		SoundType soundType = SoundType.STONE;
		ToIntFunction<BlockState> lightEmission = state -> 0;
		boolean hasCollision = true;
		boolean isAir;
		boolean liquid;
		boolean replaceable;

		private Properties() {
		}

		public static Properties of() {
			return new Properties();
		}

		public Properties setId(ResourceKey<Block> id) {
			this.id = id;
			return this;
		}

		public Properties mapColor(MapColor mapColor) {
			this.mapColor = mapColor;
			return this;
		}

		public Properties instrument(NoteBlockInstrument instrument) {
			this.instrument = instrument;
			return this;
		}

		public Properties requiresCorrectToolForDrops() {
			this.requiresCorrectToolForDrops = true;
			return this;
		}

		public Properties strength(float destroyTime, float explosionResistance) {
			this.destroyTime = destroyTime;
			this.explosionResistance = Math.max(0.0F, explosionResistance);
			return this;
		}

		public Properties strength(float strength) {
			return strength(strength, strength);
		}

		public Properties instabreak() {
			return strength(0.0F);
		}

		public Properties sound(SoundType soundType) {
			this.soundType = soundType;
			return this;
		}

		public Properties lightLevel(ToIntFunction<BlockState> lightEmission) {
			this.lightEmission = lightEmission;
			return this;
		}

		public Properties noCollision() {
			this.hasCollision = false;
			return this;
		}

		public Properties air() {
			this.isAir = true;
			this.hasCollision = false;
			this.replaceable = true;
			return this;
		}

		public Properties liquid() {
			this.liquid = true;
			this.hasCollision = false;
			this.replaceable = true;
			return this;
		}

		public Properties replaceable() {
			this.replaceable = true;
			return this;
		}
	}
}
