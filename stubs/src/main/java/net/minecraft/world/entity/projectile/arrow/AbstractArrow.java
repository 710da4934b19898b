// Stand-in for Minecraft's AbstractArrow: only what this mod calls, with plain behaviour.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import java.util.Optional;

import org.jspecify.annotations.Nullable;

/**
 * Moves along its motion each tick with 0.99 drag and 0.05 gravity, checking blocks and living
 * entities along that segment, and stays stuck for 1200 ticks after a block hit.
 */
public class AbstractArrow extends Projectile {
	private double baseDamage = 2.0;
	private boolean inGround;
	private int inGroundTime;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
	}

	public double getBaseDamage() {
		return baseDamage;
	}

	public void setBaseDamage(double baseDamage) {
		this.baseDamage = baseDamage;
	}

	@Override
	public void tick() {
		super.tick();
		if (inGround) {
			if (++inGroundTime >= 1200) {
				discard();
			}
			return;
		}
		if (isRemoved()) {
			return;
		}
		Vec3 from = position();
		Vec3 motion = getDeltaMovement();
		Vec3 to = from.add(motion);
		Vec3 blockHit = firstBlockHit(from, to);
		LivingEntity target = firstEntityHit(from, blockHit != null ? blockHit : to);
		if (target != null) {
			if (level() instanceof ServerLevel serverLevel) {
				target.hurtServer(serverLevel, damageSources().arrow(this, getOwner()),
						(float) Math.ceil(motion.length() * baseDamage));
			}
			// Discarded even when the hit is refused; vanilla arrows bounce off targets that take
			// no damage.
			discard();
		} else if (blockHit != null) {
			setPos(blockHit.subtract(motion.normalize().scale(0.05)));
			setDeltaMovement(Vec3.ZERO);
			inGround = true;
		} else {
			setPos(to);
			Vec3 next = motion.scale(0.99).add(0.0, isNoGravity() ? 0.0 : -0.05, 0.0);
			setDeltaMovement(next);
			faceMotion(next);
			return;
		}
		level().playSound(null, blockPosition(), SoundEvents.ARROW_HIT, SoundSource.NEUTRAL, 1.0F, 1.0F);
	}

	private @Nullable Vec3 firstBlockHit(Vec3 from, Vec3 to) {
		int steps = (int) Math.ceil(from.distanceTo(to) * 4.0) + 1;
		for (int i = 0; i <= steps; i++) {
			Vec3 point = from.add(to.subtract(from).scale((double) i / steps));
			BlockPos pos = BlockPos.containing(point);
			if (level().getBlockState(pos).blocksMotion()) {
				return new AABB(pos).clip(from, to).orElse(point);
			}
		}
		return null;
	}

	private @Nullable LivingEntity firstEntityHit(Vec3 from, Vec3 to) {
		LivingEntity nearest = null;
		double best = Double.MAX_VALUE;
		for (LivingEntity entity : level().getEntitiesOfClass(LivingEntity.class, new AABB(from, to).inflate(1.0))) {
			if (entity == getOwner() || !entity.isAlive() || entity.isSpectator()) {
				continue;
			}
			AABB box = entity.getBoundingBox().inflate(0.3);
			Optional<Vec3> hit = box.contains(from) ? Optional.of(from) : box.clip(from, to);
			if (hit.isPresent() && hit.get().distanceToSqr(from) < best) {
				best = hit.get().distanceToSqr(from);
				nearest = entity;
			}
		}
		return nearest;
	}
}
