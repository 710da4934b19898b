/*
 * Spawns the server-side particles and sounds that mark a weapon hit. play builds a horizontal
 * forward/right/up frame from the attacker's eye and look direction, then picks a trail shape from
 * the style's trail() value and hands that frame to the helpers arc, line, diagonal, spiral and
 * ring, each of which sends one dust particle per sampled point. After the trail it always bursts
 * the signature particle on the target, and adds criticalBurst when isCritical holds for the
 * attacker. No state is kept between calls.
 */
package com.alrinex.ability;

import com.alrinex.item.AttackStyle;

import net.minecraft.core.particles.ColorParticleOption;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * Generates the visual signature of each weapon attack: a dust particle trail
 * shaped by the weapon's {@link AttackStyle}, an impact burst on the struck
 * target, and an extra, flashy burst on a critical hit.
 *
 * <p>Everything runs server-side (particles are sent to all clients). The trail
 * shape is oriented relative to where the attacker is looking, so it always
 * sweeps in the swing direction.
 */
public final class AttackEffects {

    /**
     * Static-only holder; never instantiated.
     */
    private AttackEffects() {
    }

    /** True when the attacker's blow qualifies as a critical hit (falling, unmounted). */
    public static boolean isCritical(LivingEntity attacker) {
        // Non-player attackers always return false; a positive fall distance counts only if the
        // player is also off the ground, not climbing, not in water, not riding and not sprinting.
        return attacker instanceof Player p
                && p.fallDistance > 0.0
                && !p.onGround()
                && !p.onClimbable()
                && !p.isInWater()
                && !p.isPassenger()
                && !p.isSprinting();
    }

    /**
     * Plays the attack's trail, impact and (on crit) crit burst server-side.
     *
     * @param color        the weapon palette color (dust trail recolor)
     * @param signature    the piece's distinctive particle (used in the burst)
     */
    public static void play(ServerLevel level, LivingEntity attacker, LivingEntity target,
                            AttackStyle style, int color, ParticleOptions signature) {
        // Crit is decided once so the trail, impact and burst all agree.
        boolean crit = isCritical(attacker);
        DustParticleOptions dust = new DustParticleOptions(color, crit ? 1.6F : 1.1F);
        // dense multiplies every helper's step count, e.g. an arc samples 18 steps (19 particles)
        // normally and 36 steps (37 particles) on a crit.
        int dense = crit ? 2 : 1; // critical hits draw a denser, larger trail

        Vec3 eye = attacker.getEyePosition();
        // Dropping the vertical part keeps shapes level even when looking up or down; looking
        // straight up or down leaves a near-zero vector.
        Vec3 forward = attacker.getLookAngle().multiply(1, 0, 1).normalize(); // horizontal facing
        // Falls back to +Z so right is not zero and the shapes don't collapse onto one point.
        if (forward.lengthSqr() < 1.0E-4) {
            forward = new Vec3(0, 0, 1);
        }
        // Rotates forward a quarter turn in the horizontal plane, e.g. forward (0,0,1) gives right
        // (-1,0,0).
        Vec3 right = new Vec3(-forward.z, 0, forward.x); // horizontal right vector
        Vec3 up = new Vec3(0, 1, 0);
        // Shapes are centered 1.4 blocks ahead of and 0.4 below the eye.
        Vec3 center = eye.add(forward.scale(1.4)).add(0, -0.4, 0); // in front of the player
        // Target feet position, used by the ground-level styles.
        Vec3 ground = target.position();

        switch (style.trail()) {
            case ARC_HORIZONTAL -> arc(level, dust, center, forward, right, up, -70, 70, 1.3, 0.0, dense);
            // Negating the side vector mirrors the sweep so it runs the other way.
            case ARC_HORIZONTAL_REVERSE -> arc(level, dust, center, forward, right.scale(-1), up, -70, 70, 1.3, 0.0, dense);
            // Swapping side and normal turns the arc into a vertical chop from -80 to 60 degrees.
            case ARC_VERTICAL -> arc(level, dust, center, forward, up, right, -80, 60, 1.2, 0.0, dense);
            // Downward side vector makes the vertical arc sweep upward.
            case ARC_RISING -> arc(level, dust, center, forward, up.scale(-1), right, -70, 70, 1.2, 0.0, dense);
            // Straight thrust from 0.6 to 2.6 blocks ahead, just below the eye.
            case LINE -> line(level, dust, eye.add(0, -0.3, 0), forward, 0.6, 2.6, dense);
            case LINE_DOUBLE -> {
                // Two parallel thrusts 0.25 to each side, at slightly different heights.
                line(level, dust, eye.add(right.scale(0.25)).add(0, -0.3, 0), forward, 0.6, 2.3, dense);
                line(level, dust, eye.add(right.scale(-0.25)).add(0, -0.45, 0), forward, 0.6, 2.3, dense);
            }
            case CROSS -> {
                // Mirrored diagonals together form an X.
                diagonal(level, dust, center, right, up, 1.0, dense);
                diagonal(level, dust, center, right.scale(-1), up, 1.0, dense);
            }
            case SPIRAL -> spiral(level, dust, center, forward, right, up, 0.6, dense);
            // Ring stands in the right/up plane, facing the attacker.
            case RING -> ring(level, dust, center, right, up, 0.9, 20 * dense);
            case GROUND_BURST -> {
                // Ring lies flat on the ground using the world X and Z axes, regardless of facing.
                ring(level, dust, ground.add(0, 0.1, 0), new Vec3(1, 0, 0), new Vec3(0, 0, 1), 1.0, 16 * dense);
                level.sendParticles(signature, ground.x, ground.y + 0.2, ground.z,
                        10 * dense, 0.6, 0.1, 0.6, 0.05);
            }
            case SHOCKWAVE -> {
                for (double r = 0.6; r <= 2.4; r += 0.6) {
                    // Point count grows with radius, e.g. r = 0.6 gives (int) 8.4 = 8 points and r
                    // = 1.2 gives 16, before dense.
                    ring(level, dust, ground.add(0, 0.1, 0), new Vec3(1, 0, 0), new Vec3(0, 0, 1), r,
                            (int) (r * 14) * dense);
                }
                level.sendParticles(ParticleTypes.EXPLOSION, ground.x, ground.y + 0.3, ground.z, 1, 0, 0, 0, 0);
            }
            case SOUND_RINGS -> {
                for (int i = 1; i <= 3; i++) {
                    // Rings step out 0.8, 1.6 and 2.4 blocks ahead with radii 0.25, 0.5 and 0.75.
                    Vec3 c = eye.add(forward.scale(0.8 * i)).add(0, -0.3, 0);
                    ring(level, dust, c, right, up, 0.25 * i, 10 * dense);
                }
            }
            case STAR_BURST -> {
                for (int i = 0; i < 5; i++) {
                    // Five rays 72 degrees apart, starting at 90 degrees so the first points
                    // straight up.
                    double ang = Math.toRadians(90 + i * 72);
                    Vec3 dir = right.scale(Math.cos(ang)).add(up.scale(Math.sin(ang)));
                    line(level, dust, center, dir, 0.0, 0.9, dense);
                }
                level.sendParticles(ParticleTypes.END_ROD, center.x, center.y, center.z,
                        6 * dense, 0.2, 0.2, 0.2, 0.05);
            }
            case WAVE -> {
                // Inclusive loop: 25 points at dense 1, spanning 2.6 blocks sideways with two full
                // sine periods of 0.3 amplitude.
                for (int i = 0; i <= 24 * dense; i++) {
                    double t = (double) i / (24 * dense);
                    Vec3 p = center.add(right.scale((t - 0.5) * 2.6))
                            .add(up.scale(Math.sin(t * Math.PI * 4) * 0.3));
                    level.sendParticles(dust, p.x, p.y, p.z, 1, 0, 0, 0, 0);
                }
            }
            case VORTEX -> {
                for (int i = 0; i < 30 * dense; i++) {
                    double t = (double) i / (30 * dense);
                    double ang = t * Math.PI * 6;
                    // Over three turns the radius shrinks from 1.0 to 0.2 while the height rises
                    // from half the target's height minus 0.5 to plus 0.5.
                    double radius = 1.0 - t * 0.8;
                    Vec3 p = target.position().add(0, target.getBbHeight() * 0.5 + (t - 0.5), 0)
                            .add(Math.cos(ang) * radius, 0, Math.sin(ang) * radius);
                    level.sendParticles(dust, p.x, p.y, p.z, 1, 0, 0, 0, 0);
                }
                level.sendParticles(ParticleTypes.REVERSE_PORTAL, target.getX(), target.getY() + 1.0,
                        target.getZ(), 12 * dense, 0.3, 0.5, 0.3, 0.05);
            }
            case CRESCENT -> {
                arc(level, dust, center, forward, right, up, -100, 100, 1.5, 0.0, dense);
                // Second, narrower and smaller arc in a fixed color independent of the weapon
                // palette, drawn inside the first.
                arc(level, new DustParticleOptions(0x2A1040, 1.2F), center, forward, right, up,
                        -80, 80, 1.15, 0.0, dense);
            }
            // Centered on the attacker rather than in front, so it ignores facing.
            case FULL_CIRCLE -> ring(level, dust, attacker.position().add(0, 1.0, 0),
                    new Vec3(1, 0, 0), new Vec3(0, 0, 1), 2.6, 40 * dense);
        }

        // Distinctive per-material impact that always bursts at the struck target.
        level.sendParticles(signature, target.getX(), target.getY() + target.getBbHeight() * 0.6,
                target.getZ(), 4 * dense, 0.25, 0.25, 0.25, 0.03);

        if (crit) {
            criticalBurst(level, target, color, signature);
        }
    }

    /** Extra theatrics on a critical hit: a flash, enchant sparks and a colored nova. */
    private static void criticalBurst(ServerLevel level, LivingEntity target, int color, ParticleOptions signature) {
        // Bursts at 60% of the target's height, matching the normal impact point.
        double ty = target.getY() + target.getBbHeight() * 0.6;
        // The flash is tinted with the weapon palette color.
        level.sendParticles(ColorParticleOption.create(ParticleTypes.FLASH, color), target.getX(), ty, target.getZ(), 1, 0, 0, 0, 0);
        level.sendParticles(ParticleTypes.ENCHANTED_HIT, target.getX(), ty, target.getZ(), 24, 0.4, 0.4, 0.4, 0.4);
        level.sendParticles(signature, target.getX(), ty, target.getZ(), 16, 0.5, 0.5, 0.5, 0.08);
        // Fixed 28 points, not scaled by dense, since this only runs on crits.
        ring(level, new DustParticleOptions(color, 1.8F), target.position().add(0, 0.15, 0),
                new Vec3(1, 0, 0), new Vec3(0, 0, 1), 1.4, 28);
        // A null player means no one is excluded from hearing the sound.
        level.playSound(null, target.blockPosition(), SoundEvents.PLAYER_ATTACK_CRIT, SoundSource.PLAYERS, 1.0F, 0.8F);
        level.playSound(null, target.blockPosition(), SoundEvents.AMETHYST_BLOCK_RESONATE, SoundSource.PLAYERS, 0.7F, 1.6F);
    }

    /** Horizontal-ish arc swept from angle {@code a0} to {@code a1} degrees. */
    private static void arc(ServerLevel level, ParticleOptions dust, Vec3 center, Vec3 forward,
                            Vec3 side, Vec3 normal, int a0, int a1, double radius, double drop, int dense) {
        int steps = 18 * dense;
        for (int i = 0; i <= steps; i++) {
            // Interpolates linearly from a0 to a1; the loop is inclusive so both ends are drawn.
            double a = Math.toRadians(a0 + (a1 - a0) * ((double) i / steps));
            // The sideways offset is sin(a)*radius and the forward offset (cos(a)-1)*radius*0.6,
            // so a=0 sits on center and the ends curve back toward the attacker, e.g. a=70, radius
            // 1.3 gives about 1.22 sideways and 0.51 back. Every call here passes drop 0, so
            // normal adds nothing.
            Vec3 p = center.add(side.scale(Math.sin(a) * radius))
                    .add(forward.scale((Math.cos(a) - 1.0) * radius * 0.6))
                    .add(normal.scale(drop * Math.sin(a)));
            level.sendParticles(dust, p.x, p.y, p.z, 1, 0, 0, 0, 0);
        }
    }

    private static void line(ServerLevel level, ParticleOptions dust, Vec3 start, Vec3 dir,
                             double near, double far, int dense) {
        int steps = 12 * dense;
        for (int i = 0; i <= steps; i++) {
            // Distances are in blocks because every caller passes a unit-length dir.
            Vec3 p = start.add(dir.scale(near + (far - near) * ((double) i / steps)));
            level.sendParticles(dust, p.x, p.y, p.z, 1, 0, 0, 0, 0);
        }
    }

    private static void diagonal(ServerLevel level, ParticleOptions dust, Vec3 center, Vec3 right,
                                 Vec3 up, double size, int dense) {
        int steps = 12 * dense;
        for (int i = 0; i <= steps; i++) {
            double t = ((double) i / steps) * 2.0 - 1.0; // -1 .. 1
            // The vertical part is scaled by 0.8, so the diagonal is slightly flatter than 45
            // degrees.
            Vec3 p = center.add(right.scale(t * size)).add(up.scale(t * size * 0.8));
            level.sendParticles(dust, p.x, p.y, p.z, 1, 0, 0, 0, 0);
        }
    }

    private static void spiral(ServerLevel level, ParticleOptions dust, Vec3 center, Vec3 forward,
                               Vec3 right, Vec3 up, double radius, int dense) {
        int steps = 24 * dense;
        for (int i = 0; i <= steps; i++) {
            double t = (double) i / steps;
            double ang = t * Math.PI * 4;
            // Drifts from 0.5 behind to 0.5 ahead of center while circling twice.
            Vec3 p = center.add(forward.scale(t - 0.5))
                    .add(right.scale(Math.cos(ang) * radius))
                    .add(up.scale(Math.sin(ang) * radius));
            level.sendParticles(dust, p.x, p.y, p.z, 1, 0, 0, 0, 0);
        }
    }

    private static void ring(ServerLevel level, ParticleOptions dust, Vec3 center, Vec3 a, Vec3 b,
                              double radius, int points) {
        // Exclusive loop, because angle 2π would repeat the first point; zero points draws nothing
        // and never divides.
        for (int i = 0; i < points; i++) {
            double ang = i * Math.PI * 2 / points;
            Vec3 p = center.add(a.scale(Math.cos(ang) * radius)).add(b.scale(Math.sin(ang) * radius));
            level.sendParticles(dust, p.x, p.y, p.z, 1, 0, 0, 0, 0);
        }
    }
}
