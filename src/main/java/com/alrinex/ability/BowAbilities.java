package com.alrinex.ability;

import com.alrinex.material.DestinyMaterial;
import com.alrinex.registry.ModAdvancements;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;

import org.jspecify.annotations.Nullable;

/**
 * Bow ability effects. The active material is read from an entity tag stored on
 * the arrow by {@link #mark}. Effects fire right after damage is dealt on an
 * entity hit.
 *
 * <p>Every tracked arrow in the air leaves a dust trail in its material colour,
 * and each hit announces itself on the victim with the material's particles
 * from {@link VisualEffects}.
 *
 * <p>Effects are applied AFTER damage, so conditional ones like Borealita's
 * "below 25%" are evaluated against the post-hit state rather than the
 * pre-damage value.
 */
public final class BowAbilities {

    /**
     * The material id is kept as an entity tag on the arrow itself. Hit effects rely on this tag,
     * not on IN_FLIGHT, so they still fire after the arrow has been culled from the trail list.
     */
    private static final String TAG_PREFIX = "alrinex.bow.";

    /** How many flight-trail particles each bolt emits per tick. */
    private static final int TRAIL_PARTICLES = 2;

    /** Arrows currently flying with a Destiny material tag, for the trails. */
    private static final List<AbstractArrow> IN_FLIGHT = new ArrayList<>();

    private BowAbilities() {
    }

    public static void register() {
        ServerLivingEntityEvents.AFTER_DAMAGE.register(BowAbilities::afterDamage);
        ServerTickEvents.END_SERVER_TICK.register((s) -> tickTrails());
    }

    /** Tracks a freshly loosed arrow so its flight gets a particle trail. */
    public static void mark(AbstractArrow arrow, DestinyMaterial material) {
        // The tag is added before tracking starts, because tickTrails drops any arrow whose tag
        // can't be resolved.
        arrow.addTag(TAG_PREFIX + material.id());
        IN_FLIGHT.add(arrow);
    }

    private static @Nullable DestinyMaterial materialOf(AbstractArrow arrow) {
        // The first tag with the prefix that names a known material wins. Unknown ids are skipped,
        // and the result is null when nothing matches.
        for (String tag : arrow.entityTags()) {
            if (tag.startsWith(TAG_PREFIX)) {
                String id = tag.substring(TAG_PREFIX.length());
                for (DestinyMaterial material : DestinyMaterial.values()) {
                    if (material.id().equals(id)) return material;
                }
            }
        }
        return null;
    }

    /** Draws the material-coloured flight trail and culls landed/expired bolts. */
    private static void tickTrails() {
        Iterator<AbstractArrow> it = IN_FLIGHT.iterator();
        while (it.hasNext()) {
            AbstractArrow arrow = it.next();
            DestinyMaterial mat = materialOf(arrow);
            // An arrow is dropped when it is dead, untagged, nearly stopped (speed under 0.1
            // blocks per tick, i.e. stuck or landed), or older than 200 ticks.
            if (!arrow.isAlive() || mat == null
                    || arrow.getDeltaMovement().lengthSqr() < 0.01
                    || arrow.tickCount > 200) {
                it.remove();
                continue;
            }
            if (arrow.level() instanceof ServerLevel level) {
                level.sendParticles(VisualEffects.dust(mat, 0.9F),
                        arrow.getX(), arrow.getY(), arrow.getZ(),
                        TRAIL_PARTICLES, 0.05, 0.05, 0.05, 0.0);
            }
        }
    }

    private static void afterDamage(LivingEntity target, DamageSource source, float baseDamage,
                                    float damageTaken, boolean blocked) {
        // Blocked hits trigger nothing: no particles, no effects, no advancement.
        if (blocked) return;
        if (!(source.getDirectEntity() instanceof AbstractArrow arrow)) return;
        if (!(target.level() instanceof ServerLevel level)) return;

        DestinyMaterial mat = materialOf(arrow);
        if (mat == null) return;

        // The shooter is null when the arrow has no living owner. Effects that need one then skip,
        // or fall back to ownerless damage.
        LivingEntity shooter = source.getEntity() instanceof LivingEntity le ? le : null;

        level.sendParticles(VisualEffects.dust(mat, 1.4F), target.getX(),
                target.getY() + target.getBbHeight() * 0.6, target.getZ(),
                14, 0.3, 0.3, 0.3, 0.0);
        level.sendParticles(VisualEffects.signature(mat), target.getX(), target.getY() + 1.0, target.getZ(),
                6, 0.25, 0.25, 0.25, 0.03);

        switch (mat) {
            case VOIDITA -> {
                target.addEffect(new MobEffectInstance(MobEffects.WITHER, 80, 1), shooter);
                target.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 80, 0), shooter);
            }
            case INFERNALITA -> fireBurst(level, target, shooter);
            case COBALTITA_INFERNAL -> target.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 60, 1), shooter);
            case CARMESITA -> target.addEffect(new MobEffectInstance(MobEffects.WITHER, 60, 0), shooter);
            case IGNICITA -> target.igniteForSeconds(8.0F);
            case CUARZO_ROSA -> {
                // Heals 20% of the damage actually taken, but never less than 1.
                if (shooter != null) shooter.heal(Math.max(1.0F, damageTaken * 0.2F));
            }
            case JADEITITA -> target.addEffect(new MobEffectInstance(MobEffects.POISON, 80, 1), shooter);
            case PIRITA_SOLAR -> target.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 60, 0), shooter);
            case CELESTITA -> target.addEffect(new MobEffectInstance(MobEffects.GLOWING, 100, 0), shooter);
            case UMBRALITA -> {
                if (shooter != null)
                    shooter.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, 60, 0, false, false, true));
            }
            case ASTRALIA -> starfall(level, target, shooter);
            case AZULEDRA -> CombatAbilities.breakArmor(target, 4.0, 100);
            case BOREALITA_VACIO -> {
                // Runs after damage, so the 25% check sees post-hit health. The hurt cooldown is
                // cleared first; otherwise the bonus 8 damage would be swallowed by the arrow's
                // own hit. The bonus comes from the shooter, not the arrow, so it lands only once.
                if (target.isAlive() && target.getHealth() < target.getMaxHealth() * 0.25F && shooter != null) {
                    target.setInvulnerableTime(0);
                    target.hurtServer(level, level.damageSources().indirectMagic(shooter, shooter), 8.0F);
                }
            }
            case MAGMATITA_VOID -> {
                // The knockback direction comes from the arrow's position stepped back by one tick
                // of its motion, so the push follows the arrow's travel.
                target.knockback(1.6,
                        arrow.getX() - target.getX() - arrow.getDeltaMovement().x,
                        arrow.getZ() - target.getZ() - arrow.getDeltaMovement().z,
                        source,
                        0.0F);
                target.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 40, 4), shooter);
            }
            case RESONITA -> target.addEffect(new MobEffectInstance(MobEffects.LEVITATION, 60, 0), shooter);
            default -> {
            }
        }

        // Advancements go only to player shooters, and only for arrows that carried a material.
        if (shooter instanceof ServerPlayer sp) {
            ModAdvancements.grant(sp, ModAdvancements.BOW_HIT);
            ModAdvancements.ability(sp, mat, ModAdvancements.Kind.BOW);
        }
    }

    /** Infernalita bow: detonates on the target, igniting it and nearby hostiles. */
    private static void fireBurst(ServerLevel level, LivingEntity target, @Nullable LivingEntity shooter) {
        level.sendParticles(ParticleTypes.FLAME, target.getX(), target.getY() + 0.5, target.getZ(),
                40, 1.2, 0.4, 1.2, 0.05);
        level.sendParticles(ParticleTypes.EXPLOSION, target.getX(), target.getY() + 0.8, target.getZ(), 1, 0, 0, 0, 0);
        level.playSound(null, target.blockPosition(), SoundEvents.GENERIC_EXPLODE.value(),
                SoundSource.PLAYERS, 0.6F, 1.4F);
        target.igniteForSeconds(5.0F);
        for (LivingEntity e : level.getEntitiesOfClass(LivingEntity.class, target.getBoundingBox().inflate(2.5))) {
            // Only other hostiles are caught in the splash; the main target already burns for 5
            // seconds.
            if (e == target || e == shooter || !(e instanceof Enemy)) continue;
            e.hurtServer(level, level.damageSources().onFire(), 4.0F);
            e.igniteForSeconds(4.0F);
        }
    }

    /** Astralia bow: calls a starfall that scorches nearby hostiles. */
    private static void starfall(ServerLevel level, LivingEntity target, @Nullable LivingEntity shooter) {
        level.sendParticles(ParticleTypes.END_ROD, target.getX(), target.getY() + 3.0, target.getZ(),
                40, 1.5, 1.0, 1.5, 0.05);
        level.playSound(null, target.blockPosition(), SoundEvents.AMETHYST_BLOCK_RESONATE,
                SoundSource.PLAYERS, 1.0F, 1.6F);
        for (LivingEntity e : level.getEntitiesOfClass(LivingEntity.class, target.getBoundingBox().inflate(3.0))) {
            // Unlike fireBurst, the struck target is included if it is hostile.
            if (e == shooter || !(e instanceof Enemy)) continue;
            // The cooldown is cleared so the starfall lands even on enemies hit moments ago,
            // including the arrow's own target.
            e.setInvulnerableTime(0);
            e.hurtServer(level,
                    shooter != null ? level.damageSources().indirectMagic(shooter, shooter)
                            : level.damageSources().magic(),
                    3.0F);
        }
    }
}
