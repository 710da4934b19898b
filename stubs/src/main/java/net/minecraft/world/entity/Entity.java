// Stand-in for Minecraft's Entity: only what this mod calls, with plain behaviour.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import org.jspecify.annotations.Nullable;

public class Entity {
	private final EntityType<?> type;
	private Level level;
	private double x;
	private double y;
	private double z;
	private float yRot;
	private float xRot;
	private Vec3 deltaMovement = Vec3.ZERO;
	protected UUID uuid = UUID.randomUUID();
	private final RandomSource random = RandomSource.create();
	private final Set<String> tags = new LinkedHashSet<>();
	private boolean removed;
	private boolean onGround;
	private boolean noGravity;
	private boolean glowingTag;
	private boolean invisible;
	private boolean sprinting;
	private boolean shiftKeyDown;
	private int remainingFireTicks;
	private @Nullable Entity vehicle;
	public boolean needsSync;
	public double fallDistance;
	public int tickCount;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
	}

	public Level level() {
		return level;
	}

	public DamageSources damageSources() {
		return level().damageSources();
	}

	public RandomSource getRandom() {
		return random;
	}

	public UUID getUUID() {
		return uuid;
	}

	public void tick() {
		tickCount++;
		if (isInWater()) {
			clearFire();
		}
		if (isInLava()) {
			igniteForSeconds(15.0F);
			if (level() instanceof ServerLevel serverLevel) {
				hurtServer(serverLevel, damageSources().lava(), 4.0F);
			}
		}
		if (remainingFireTicks > 0) {
			if (remainingFireTicks % 20 == 0 && level() instanceof ServerLevel serverLevel) {
				hurtServer(serverLevel, damageSources().onFire(), 1.0F);
			}
			remainingFireTicks--;
		}
	}

	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		return false;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public Vec3 position() {
		return new Vec3(x, y, z);
	}

	public BlockPos blockPosition() {
		return BlockPos.containing(x, y, z);
	}

	public int getBlockX() {
		return Mth.floor(x);
	}

	public int getBlockZ() {
		return Mth.floor(z);
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void setPos(Vec3 pos) {
		setPos(pos.x, pos.y, pos.z);
	}

	public void snapTo(double x, double y, double z) {
		setPos(x, y, z);
	}

	public void snapTo(double x, double y, double z, float yRot, float xRot) {
		setPos(x, y, z);
		setYRot(yRot);
		setXRot(xRot);
	}

	public float getYRot() {
		return yRot;
	}

	public void setYRot(float yRot) {
		this.yRot = yRot;
	}

	public float getXRot() {
		return xRot;
	}

	public void setXRot(float xRot) {
		this.xRot = Math.max(-90.0F, Math.min(90.0F, xRot));
	}

	public float getEyeHeight() {
		return getBbHeight() * 0.85F;
	}

	public double getEyeY() {
		return y + getEyeHeight();
	}

	public Vec3 getEyePosition() {
		return new Vec3(x, getEyeY(), z);
	}

	public Vec3 getLookAngle() {
		double pitch = Math.toRadians(xRot);
		double yaw = Math.toRadians(yRot);
		return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	public Vec3 getViewVector(float partialTick) {
		return getLookAngle();
	}

	public BlockPos getBlockPosBelowThatAffectsMyMovement() {
		return BlockPos.containing(x, y - 0.5000001, z);
	}

	public float getBbHeight() {
		return type.getHeight();
	}

	public AABB getBoundingBox() {
		double half = type.getWidth() / 2.0;
		return new AABB(x - half, y, z - half, x + half, y + getBbHeight(), z + half);
	}

	public float distanceTo(Entity other) {
		return (float) position().distanceTo(other.position());
	}

	/**
	 * Relative and setCamera are ignored, so coordinates are always absolute; across levels the
	 * same object is re-added, while Minecraft copies a non-player entity into the target level
	 * and removes the original.
	 */
	public boolean teleportTo(ServerLevel level, double x, double y, double z, Set<Relative> relative, float yRot,
			float xRot, boolean setCamera) {
		if (level != this.level) {
			this.level = level;
			level.addFreshEntity(this);
		}
		snapTo(x, y, z, yRot, xRot);
		return true;
	}

	public Vec3 getDeltaMovement() {
		return deltaMovement;
	}

	public void setDeltaMovement(Vec3 motion) {
		this.deltaMovement = motion;
	}

	public void setDeltaMovement(double x, double y, double z) {
		setDeltaMovement(new Vec3(x, y, z));
	}

	public boolean onGround() {
		return onGround;
	}

	public void setOnGround(boolean onGround) {
		this.onGround = onGround;
	}

	public boolean isNoGravity() {
		return noGravity;
	}

	public void setNoGravity(boolean noGravity) {
		this.noGravity = noGravity;
	}

	public void resetFallDistance() {
		fallDistance = 0.0;
	}

	/**
	 * Checks only the block at the entity's position for the water block, while Minecraft tests
	 * fluid across the bounding box, waterlogged blocks included.
	 */
	public boolean isInWater() {
		return level().getBlockState(blockPosition()).is(Blocks.WATER);
	}

	public boolean isInLava() {
		return level().getBlockState(blockPosition()).is(Blocks.LAVA);
	}

	public boolean isOnFire() {
		return remainingFireTicks > 0;
	}

	public void igniteForSeconds(float seconds) {
		remainingFireTicks = Math.max(remainingFireTicks, (int) (seconds * 20.0F));
	}

	public void clearFire() {
		remainingFireTicks = 0;
	}

	public boolean isSprinting() {
		return sprinting;
	}

	public void setSprinting(boolean sprinting) {
		this.sprinting = sprinting;
	}

	public boolean isShiftKeyDown() {
		return shiftKeyDown;
	}

	public void setShiftKeyDown(boolean shiftKeyDown) {
		this.shiftKeyDown = shiftKeyDown;
	}

	public boolean isInvisible() {
		return invisible;
	}

	public void setInvisible(boolean invisible) {
		this.invisible = invisible;
	}

	public boolean hasGlowingTag() {
		return glowingTag;
	}

	public void setGlowingTag(boolean glowing) {
		this.glowingTag = glowing;
	}

	public boolean isSpectator() {
		return false;
	}

	public boolean isPassenger() {
		return vehicle != null;
	}

	/**
	 * Only records the vehicle; Minecraft also adds this entity to the vehicle's passenger list
	 * and can refuse, returning false.
	 */
	public boolean startRiding(Entity vehicle) {
		this.vehicle = vehicle;
		return true;
	}

	public void stopRiding() {
		vehicle = null;
	}

	/**
	 * No limit here; Minecraft refuses new tags once an entity holds 1024.
	 */
	public boolean addTag(String tag) {
		return tags.add(tag);
	}

	public boolean removeTag(String tag) {
		return tags.remove(tag);
	}

	public Set<String> entityTags() {
		return tags;
	}

	public boolean isAlive() {
		return !removed;
	}

	public boolean isRemoved() {
		return removed;
	}

	/**
	 * Only sets the flag; the level is not told, unlike Minecraft, where discarding removes the
	 * entity from its level.
	 */
	public void discard() {
		removed = true;
	}

	public @Nullable ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack) {
		if (stack.isEmpty()) {
			return null;
		}
		ItemEntity item = new ItemEntity(level, getX(), getY(), getZ(), stack);
		level.addFreshEntity(item);
		return item;
	}
}
