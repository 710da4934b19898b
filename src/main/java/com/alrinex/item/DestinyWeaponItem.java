/*
 * Defines a melee weapon whose behaviour is chosen by its material and attack style. During damage
 * calculation, getAttackDamageBonus supplies a passive extra amount, and that bonus only counts
 * for direct hits by a living attacker. After the hit, hurtEnemy runs on the server: it plays the
 * hit visuals and the style's effect, then applies the material's ability. A triggered flag, set
 * per material and cleared when an ability's condition fails, decides whether a player attacker is
 * credited with the weapon-ability advancement. The private helpers hold the armor-piercing maths,
 * the behind-the-target test and the two area abilities.
 */
package com.alrinex.item;

import com.alrinex.ability.AttackEffects;
import com.alrinex.ability.CombatAbilities;
import com.alrinex.ability.VisualEffects;
import com.alrinex.material.DestinyMaterial;
import com.alrinex.registry.ModAdvancements;

import net.minecraft.core.particles.ColorParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

/**
 * Arma melee. Cada material da su estilo de ataque, efecto al golpear y
 * bonus de dano pasivo.
 */
public class DestinyWeaponItem extends Item {
    /**
     * Selects the branch taken both in the passive bonus and in the on-hit ability switch.
     */
    private final DestinyMaterial material;
    /**
     * Only forwarded to AttackEffects.play; none of the weapon's own logic branches on it.
     */
    private final AttackStyle style;

    public DestinyWeaponItem(DestinyMaterial material, AttackStyle style, Properties props) {
        super(props);
        this.material = material;
        this.style = style;
    }

    public DestinyMaterial material() { return material; }

    public AttackStyle style() { return style; }

    /** Danos por pasiva de arma (aplicados al calcular el golpe). */
    public float getAttackDamageBonus(Entity target, float baseDamage, DamageSource source) {
        // Rejects indirect damage: the direct entity must be the attacker itself, so an arrow
        // fired by a living shooter earns no bonus.
        if (!(source.getEntity() instanceof LivingEntity attacker)
                || source.getDirectEntity() != attacker) {
            return 0.0f;
        }
        return switch (material) {
            // Airborne and not in water: a base of 8 gains 2.
            case CELESTITA -> (!attacker.onGround() && !attacker.isInWater()) ? baseDamage * 0.25f : 0f;
            // Scales with missing health: at 10 of 20 health, a base of 10 gains 10 × 0.6 × 0.5 =
            // 3; at full health it gains nothing.
            case CARMESITA -> baseDamage * 0.6f * (1.0f - attacker.getHealth() / attacker.getMaxHealth());
            // Only living targets have armor to pierce, so other entities get no bonus.
            case IGNICITA -> target instanceof LivingEntity living
                    ? armorPiercingBonus(living, baseDamage, 0.15f) : 0f;
            // hurtEnemy uses the same condition to decide whether the UMBRALITA ability triggered.
            case UMBRALITA -> (attacker.isInvisible() || isBehind(attacker, target))
                    ? baseDamage * 0.5f : 0f;
            default -> 0f;
        };
    }

    public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Everything below sends particles, plays sounds, applies effects or grants advancements,
        // so on the client the call does nothing.
        if (!(attacker.level() instanceof ServerLevel level)) {
            return;
        }

        // Efectos visuales del golpe + efectos del estilo de ataque
        VisualEffects.weaponHit(level, target, material);
        AttackEffects.play(level, attacker, target, style, material.color(),
                VisualEffects.signature(material));

        // Only server players can earn the advancement; any other living attacker still applies
        // every effect.
        ServerPlayer player = attacker instanceof ServerPlayer sp ? sp : null;
        // Si la habilidad del material cuenta como activada para el logro
        boolean triggered = switch (material) {
            // Off the ground is enough here, unlike the passive bonus, which also excludes water.
            case CELESTITA -> !attacker.onGround();
            // Only hits landed from farther than 3.2 blocks count.
            case ASTRALIA -> attacker.distanceTo(target) > 3.2f;
            // This material never earns the advancement from a hit.
            case CUARZO_ROSA -> false;
            // Every other material starts as triggered; the switch below clears the flag when a
            // conditional ability fails.
            default -> true;
        };
        switch (material) {
            case CARMESITA -> {
                // Below half health the hit counts and shows damage-indicator particles; at or
                // above half it does not count.
                if (attacker.getHealth() < attacker.getMaxHealth() * 0.5f) {
                    level.sendParticles(ParticleTypes.DAMAGE_INDICATOR, target.getX(), target.getY() + 1.0,
                            target.getZ(), 6, 0.3, 0.3, 0.3, 0.1);
                } else {
                    triggered = false;
                }
            }
            case IGNICITA -> target.igniteForSeconds(8.0f);
            case UMBRALITA -> {
                // Neither invisible nor behind the target: no ink and no credit.
                if (!attacker.isInvisible() && !isBehind(attacker, target)) {
                    triggered = false;
                } else {
                    level.sendParticles(ParticleTypes.SQUID_INK, target.getX(), target.getY() + 1.0,
                            target.getZ(), 10, 0.3, 0.4, 0.3, 0.02);
                }
            }
            case AZULEDRA -> CombatAbilities.breakArmor(target, 4.0, 100);
            case PIRITA_SOLAR -> {
                // A 20% roll gives 60 ticks (3 seconds) of blindness plus a flash; a failed roll
                // means the ability did not trigger.
                if (attacker.getRandom().nextFloat() < 0.2f) {
                    target.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 60, 0), attacker);
                    level.sendParticles(ColorParticleOption.create(ParticleTypes.FLASH, 0xFFF4B0), target.getX(),
                            target.getEyeY(), target.getZ(), 1, 0.0, 0.0, 0.0, 0.0);
                } else {
                    triggered = false;
                }
            }
            // Poison amplifier 1, i.e. level II, for 80 ticks.
            case JADEITITA -> target.addEffect(new MobEffectInstance(MobEffects.POISON, 80, 1), attacker);
            case COBALTITA_INFERNAL -> target.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 60, 0), attacker);
            case INFERNALITA -> igneousBurst(level, target, attacker);
            case MAGMATITA_VOID -> {
                // Grados a radianes
                double angle = attacker.getYRot() * Mth.DEG_TO_RAD;
                // The sine and negative cosine of the attacker's yaw give a horizontal direction
                // taken from where the attacker faces, not from the line between the two entities.
                target.knockback(1.6, Mth.sin(angle), -Mth.cos(angle),
                        level.damageSources().mobAttack(attacker), 0.0f);
                // Slowness amplifier 9 (level X), then weakness and mining fatigue at level III,
                // all for 40 ticks.
                target.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 40, 9), attacker);
                target.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 40, 2), attacker);
                target.addEffect(new MobEffectInstance(MobEffects.MINING_FATIGUE, 40, 2), attacker);
            }
            case RESONITA -> target.addEffect(new MobEffectInstance(MobEffects.LEVITATION, 60, 0), attacker);
            // Credit depends on whether the execution threshold was met.
            case BOREALITA_VACIO -> triggered = voidExecution(level, target, attacker);
            case VOIDITA -> voidDisintegration(level, target, attacker);
            default -> {
            }
        }
        if (player != null && triggered) {
            ModAdvancements.ability(player, material, ModAdvancements.Kind.WEAPON);
        }
    }

    /**
     * Returns the extra damage that makes the hit, after the armor cut below, land as if the given
     * fraction of the target's armor reduction were ignored.
     */
    private static float armorPiercingBonus(LivingEntity target, float base, float fraction) {
        float armor = target.getArmorValue();
        float toughness = (float) target.getAttributeValue(Attributes.ARMOR_TOUGHNESS);
        // Effective defense: with armor 20, toughness 0 and base 10 this is 20 − 40/8 = 15, which
        // lies inside the clamp range [4, 20].
        float defense = Mth.clamp(armor - 4.0f * base / (toughness + 8.0f), armor * 0.20f, 20.0f);
        float reduction = defense / 25.0f;
        // With no armor there is nothing to pierce, and the upper check keeps the division below
        // away from zero.
        if (reduction <= 0.0f || reduction >= 1.0f) {
            return 0.0f;
        }
        float ignored = reduction * (1.0f - fraction);
        // Continuing the example: reduction is 0.6 and ignored is 0.51, so 10 × 0.49 / 0.4 − 10 =
        // 2.25; the total of 12.25 cut by 0.6 becomes 4.9, the same as 10 × (1 − 0.51).
        return base * (1.0f - ignored) / (1.0f - reduction) - base;
    }

    /** Golpe por detras: el objetivo mira de espaldas al atacante. */
    private static boolean isBehind(LivingEntity attacker, Entity target) {
        // Both vectors are flattened to the horizontal plane, so height differences do not affect
        // the test.
        Vec3 facing = target.getViewVector(1.0f).multiply(1, 0, 1).normalize();
        Vec3 toAttacker = attacker.position().subtract(target.position())
                .multiply(1, 0, 1).normalize();
        // A dot product below −0.5 puts the attacker more than 120 degrees from the target's view
        // direction, inside a 120-degree cone behind it.
        return facing.dot(toAttacker) < -0.5;
    }

    /**
     * Sets the struck target alight for 4 seconds. It also deals 4 damage and 4 seconds of fire to
     * each living Enemy within 3.5 blocks of the target's box, skipping the attacker and the
     * target.
     */
    private static void igneousBurst(ServerLevel level, LivingEntity target, LivingEntity attacker) {
        level.sendParticles(ParticleTypes.FLAME, target.getX(), target.getY() + 0.5, target.getZ(),
                40, 1.5, 0.3, 1.5, 0.05);
        level.playSound(null, target.blockPosition(), SoundEvents.BLAZE_SHOOT,
                SoundSource.PLAYERS, 0.8f, 0.8f);
        target.igniteForSeconds(4.0f);
        for (LivingEntity nearby : level.getEntitiesOfClass(LivingEntity.class,
                target.getBoundingBox().inflate(3.5))) {
            if (nearby != attacker && nearby != target
                    && nearby instanceof Enemy && nearby.isAlive()) {
                nearby.hurtServer(level, level.damageSources().mobAttack(attacker), 4.0f);
                nearby.igniteForSeconds(4.0f);
            }
        }
    }

    /**
     * Fires only on a living target below 15% of its maximum health, e.g. under 3 of 20. It deals
     * an extra magic hit equal to the attacker's attack damage attribute and returns whether it
     * fired.
     */
    private static boolean voidExecution(ServerLevel level, LivingEntity target, LivingEntity attacker) {
        if (!target.isAlive() || target.getHealth() >= target.getMaxHealth() * 0.15f) {
            return false;
        }
        float trueDamage = (float) attacker.getAttributeValue(Attributes.ATTACK_DAMAGE);
        // Clears the invulnerability window left by the melee hit; otherwise this second hit in
        // the same attack could be ignored.
        target.setInvulnerableTime(0);
        target.hurtServer(level, level.damageSources().indirectMagic(attacker, attacker), trueDamage);
        level.sendParticles(ParticleTypes.REVERSE_PORTAL, target.getX(), target.getY() + 1, target.getZ(),
                30, 0.3, 0.6, 0.3, 0.1);
        level.playSound(null, target.blockPosition(), SoundEvents.TRIDENT_THUNDER.value(),
                SoundSource.PLAYERS, 0.4f, 1.8f);
        return true;
    }

    /**
     * Applies Wither III for 100 ticks to the target and to each living Enemy within 4 blocks.
     * Those nearby enemies also take half the attacker's attack damage attribute, so 12 attack
     * deals 6 each.
     */
    private static void voidDisintegration(ServerLevel level, LivingEntity target, LivingEntity attacker) {
        target.addEffect(new MobEffectInstance(MobEffects.WITHER, 100, 2), attacker);
        float areaDamage = (float) attacker.getAttributeValue(Attributes.ATTACK_DAMAGE) * 0.5f;
        level.sendParticles(ParticleTypes.PORTAL, target.getX(), target.getY() + 0.5, target.getZ(),
                80, 2.0, 0.5, 2.0, 0.5);
        level.sendParticles(ParticleTypes.SWEEP_ATTACK, target.getX(), target.getY() + 0.5, target.getZ(),
                6, 2.0, 0.2, 2.0, 0.0);
        level.playSound(null, target.blockPosition(), SoundEvents.WITHER_SHOOT,
                SoundSource.PLAYERS, 0.6f, 1.4f);
        for (LivingEntity nearby : level.getEntitiesOfClass(LivingEntity.class,
                target.getBoundingBox().inflate(4.0))) {
            if (nearby != attacker && nearby != target
                    && nearby instanceof Enemy && nearby.isAlive()) {
                nearby.hurtServer(level, level.damageSources().mobAttack(attacker), areaDamage);
                nearby.addEffect(new MobEffectInstance(MobEffects.WITHER, 100, 2), attacker);
            }
        }
    }
}
