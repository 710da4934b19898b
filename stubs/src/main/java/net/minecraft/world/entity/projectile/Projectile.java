// Stand-in for Minecraft's Projectile: only what this mod calls, with plain behaviour.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

/**
 * Turns the shooter's pitch, yaw and roll into a unit direction, adds triangular spread scaled by
 * inaccuracy, then scales it by velocity and adds the shooter's motion.
 */
public class Projectile extends Entity {
	private @Nullable Entity owner;

	public Projectile(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	public @Nullable Entity getOwner() {
		return owner;
	}

	public void setOwner(@Nullable Entity owner) {
		this.owner = owner;
	}

	public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float velocity,
			float inaccuracy) {
		double pitch = Math.toRadians(xRot);
		double yaw = Math.toRadians(yRot);
		double spread = 0.0172275 * inaccuracy;
		Vec3 motion = new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(Math.toRadians(xRot + roll)),
				Math.cos(yaw) * Math.cos(pitch)).normalize()
				.add(triangle(spread), triangle(spread), triangle(spread))
				.scale(velocity);
		faceMotion(motion);
		Vec3 shooterMotion = shooter.getDeltaMovement();
		setDeltaMovement(motion.add(shooterMotion.x, shooter.onGround() ? 0.0 : shooterMotion.y, shooterMotion.z));
	}

	private double triangle(double spread) {
		return (getRandom().nextDouble() - getRandom().nextDouble()) * spread;
	}

	protected void faceMotion(Vec3 motion) {
		if (motion.lengthSqr() > 1.0E-7) {
			setYRot((float) Math.toDegrees(Math.atan2(-motion.x, motion.z)));
			setXRot((float) Math.toDegrees(Math.atan2(-motion.y, Math.sqrt(motion.x * motion.x + motion.z * motion.z))));
		}
	}
}
