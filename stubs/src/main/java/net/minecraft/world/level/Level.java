// Stand-in for Minecraft's Level: only what this mod calls, with plain behaviour.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;

import org.jspecify.annotations.Nullable;

public abstract class Level implements BlockGetter {
	public static final ResourceKey<Level> OVERWORLD = key("overworld");
	public static final ResourceKey<Level> NETHER = key("the_nether");
	public static final ResourceKey<Level> END = key("the_end");

	public record PlayedSound(SoundEvent sound) {
	}

	public final List<PlayedSound> sounds = new ArrayList<>();

	private final ResourceKey<Level> dimension;
	private final boolean clientSide;
	private final int minY;
	private final int height;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private final RandomSource random = RandomSource.create();
	private final DamageSources damageSources = new DamageSources();
	private long gameTime;
	private long dayTime;

	protected Level(ResourceKey<Level> dimension, boolean clientSide, int minY, int height) {
		this.dimension = dimension;
		this.clientSide = clientSide;
		this.minY = minY;
		this.height = height;
	}

	private static ResourceKey<Level> key(String name) {
		return ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace(name));
	}

	public ResourceKey<Level> dimension() {
		return dimension;
	}

	public boolean isClientSide() {
		return clientSide;
	}

	public RandomSource getRandom() {
		return random;
	}

	public DamageSources damageSources() {
		return damageSources;
	}

	public int getMinY() {
		return minY;
	}

	public BlockState getBlockState(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	/**
	 * The flags are ignored in this stub: nothing notifies neighbours, updates shapes or lighting,
	 * or sends changes as Minecraft does. The only side effect is replacing the block entity when
	 * the block changes.
	 */
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		if (pos.getY() < minY || pos.getY() >= minY + height) {
			return false;
		}
		BlockPos key = pos.immutable();
		BlockState old = state.isAir() ? blocks.remove(key) : blocks.put(key, state);
		if (old == null || old.getBlock() != state.getBlock()) {
			blockEntities.remove(key);
			if (state.getBlock() instanceof EntityBlock entityBlock) {
				BlockEntity created = entityBlock.newBlockEntity(key, state);
				if (created != null) {
					created.setLevel(this);
					blockEntities.put(key, created);
				}
			}
		}
		return true;
	}

	/**
	 * This stub always leaves air and ignores isMoving, while Minecraft leaves the fluid that was
	 * in the position, such as water.
	 */
	public boolean removeBlock(BlockPos pos, boolean isMoving) {
		return setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
	}

	public @Nullable BlockEntity getBlockEntity(BlockPos pos) {
		return blockEntities.get(pos);
	}

	/**
	 * The heightmap type is ignored in this stub. It scans the column downward for the first block
	 * that blocks motion instead of reading a stored heightmap.
	 */
	public int getHeight(Heightmap.Types type, int x, int z) {
		for (int y = minY + height - 1; y >= minY; y--) {
			if (getBlockState(new BlockPos(x, y, z)).blocksMotion()) {
				return y + 1;
			}
		}
		return minY;
	}

	public long getGameTime() {
		return gameTime;
	}

	public void setDayTime(long dayTime) {
		this.dayTime = dayTime;
	}

	/**
	 * This stub uses a fixed overworld day-time window of 13000 to 22999, where Minecraft works
	 * from the sky darkness.
	 */
	public boolean isDarkOutside() {
		long time = Math.floorMod(dayTime, 24000L);
		return dimension == OVERWORLD && time >= 13000L && time < 23000L;
	}

	public boolean isBrightOutside() {
		return dimension == OVERWORLD && !isDarkOutside();
	}

	/**
	 * Nothing is played in this stub: only the sound event is recorded in sounds, and the player,
	 * position, source, volume and pitch are dropped.
	 */
	public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume,
			float pitch) {
		sounds.add(new PlayedSound(sound));
	}

	public boolean addFreshEntity(Entity entity) {
		return !entities.contains(entity) && entities.add(entity);
	}

	public void removeEntity(Entity entity) {
		entities.remove(entity);
	}

	public List<Entity> getEntities() {
		return entities.stream().filter(entity -> !entity.isRemoved() && entity.level() == this).toList();
	}

	public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area) {
		return getEntities().stream().filter(entity -> type.isInstance(entity) && entity.getBoundingBox().intersects(area))
				.map(type::cast).toList();
	}

	public void tick() {
		gameTime++;
		dayTime++;
		for (Entity entity : getEntities()) {
			if (!entity.isRemoved() && entity.level() == this) {
				entity.tick();
			}
		}
		entities.removeIf(entity -> entity.isRemoved() || entity.level() != this);
	}
}
