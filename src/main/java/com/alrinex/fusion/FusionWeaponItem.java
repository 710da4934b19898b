/*
 * A fusion weapon item that gets its behaviour from the FusionWeapon it wraps. On each hit it
 * checks for a critical hit and plays the shared attack visual and a hit sound. It then hands off
 * to one of three private routines that apply that weapon's effects and area damage. The Eclipse
 * blade also gets extra damage through the damage bonus hook.
 */
package com.alrinex.fusion;

import com.alrinex.ability.AttackEffects;
import com.alrinex.registry.ModSounds;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class FusionWeaponItem extends Item {
    private final FusionWeapon weapon;

    public FusionWeaponItem(FusionWeapon weapon, Item.Properties properties) {
        super(properties);
        this.weapon = weapon;
    }

    public FusionWeapon weapon() {
        return this.weapon;
    }

    @Override
    public float getAttackDamageBonus(Entity victim, float damage, DamageSource damageSource) {
        // Only the Eclipse blade adds a bonus, equal to 30% of the incoming damage; for example, a
        // 10-damage hit gains 3 more, for 13. The other weapons add 0.
        return this.weapon == FusionWeapon.HOJA_DEL_ECLIPSE ? damage * 0.3F : 0.0F;
    }

    @Override
    public void hurtEnemy(ItemStack itemStack, LivingEntity target, LivingEntity attacker) {
        // Every effect below is server-side only, so on the client the method returns without
        // doing anything.
        if (!(attacker.level() instanceof ServerLevel level)) {
            return;
        }
        // The critical check is made once, before any effects run, and the same result is passed
        // to the weapon's routine.
        boolean critical = AttackEffects.isCritical(attacker);

        // A switch expression must cover every constant, so adding a weapon without a particle
        // fails to compile here. The switch statement further down would simply skip the new
        // weapon.
        ParticleOptions signature = switch (this.weapon) {
            case HOJA_DEL_ECLIPSE -> ParticleTypes.END_ROD;
            case MARTILLO_TECTONICO -> ParticleTypes.LAVA;
            case GUADANA_BOREAL -> ParticleTypes.REVERSE_PORTAL;
        };

        AttackEffects.play(level, attacker, target, this.weapon.style(), this.weapon.color(), signature);
        // Passing null as the player sends the sound to everyone nearby, including the attacker.
        // The sound is chosen by the weapon's dimension, not by the weapon itself.
        level.playSound(null, target.blockPosition(), ModSounds.hit(this.weapon.dimension()).value(), SoundSource.PLAYERS, 0.8F, 0.8F);


        switch (this.weapon) {
            case HOJA_DEL_ECLIPSE -> eclipse(level, target, attacker, critical);
            case MARTILLO_TECTONICO -> tectonic(level, target, attacker, critical);
            case GUADANA_BOREAL -> reap(level, target, attacker, critical);
        }
    }

    /**
     * In daylight the target burns for 5 s and is blinded for 60 ticks. Otherwise it gets Wither
     * II for 80 ticks, and the attacker becomes invisible for 60 ticks with no particles but with
     * the status icon shown.
     */
    private static void eclipse(ServerLevel level, LivingEntity target, LivingEntity attacker, boolean critical) {
        if (level.isBrightOutside()) {
            target.igniteForSeconds(5.0F);
            target.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 60, 0), attacker);
        } else {
            target.addEffect(new MobEffectInstance(MobEffects.WITHER, 80, 1), attacker);
            attacker.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, 60, 0, false, false, true));
        }

        if (critical) {
            // On a critical hit, every Enemy within 3 blocks of the target's box other than the
            // attacker gets Darkness and 4 extra damage. This includes the target itself when it
            // is an Enemy.
            AABB area = target.getBoundingBox().inflate(3.0);

            for (LivingEntity nearby : level.getEntitiesOfClass(LivingEntity.class, area)) {
                if (nearby != attacker && nearby instanceof Enemy) {
                    nearby.addEffect(new MobEffectInstance(MobEffects.DARKNESS, 80, 0), attacker);
                    nearby.hurtServer(level, level.damageSources().mobAttack(attacker), 4.0F);
                }
            }
            level.sendParticles(ParticleTypes.SQUID_INK, target.getX(), target.getY() + 1.0, target.getZ(), 30, 1.5, 0.5, 1.5, 0.02);
        }
    }

    private static void tectonic(ServerLevel level, LivingEntity target, LivingEntity attacker, boolean critical) {
        // Area damage is half the attacker's attack attribute; for example, an attack value of 8
        // gives 4 damage to each nearby enemy.
        float damage = (float)attacker.getAttributeValue(Attributes.ATTACK_DAMAGE) * 0.5F;
        double radius = critical ? 5.0 : 3.5;
        target.addEffect(new MobEffectInstance(MobEffects.POISON, 60, 1), attacker);
        level.playSound(null, target.blockPosition(), SoundEvents.MACE_SMASH_GROUND_HEAVY, SoundSource.PLAYERS, 1.0F, 0.8F);
        AABB area = target.getBoundingBox().inflate(radius);

        // The target gets no second hit here, but it is still knocked back and slowed along with
        // the other live enemies in range.
        for (LivingEntity nearby : level.getEntitiesOfClass(LivingEntity.class, area)) {
            if (nearby != attacker && nearby instanceof Enemy && nearby.isAlive()) {
                if (nearby != target) {
                    nearby.hurtServer(level, level.damageSources().mobAttack(attacker), damage);
                }
                // The push points away from the target. For the target itself the position
                // differences are zero, so only the 0.01 offsets give the vector a direction.
                nearby.knockback(1.2, target.getX() - nearby.getX() + 0.01, target.getZ() - nearby.getZ() + 0.01, level.damageSources().mobAttack(attacker), 0.0f);
                nearby.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 60, 1), attacker);
                if (critical) {
                    // A critical hit also launches each affected enemy upward, and needsSync is
                    // set so the changed velocity is sent to clients.
                    nearby.setDeltaMovement(nearby.getDeltaMovement().add(0.0, 0.8, 0.0));
                    nearby.needsSync = true;
                }
            }
        }

    }

    /**
     * Other enemies take 60% of the attack attribute and get Wither II. The attacker heals 15% of
     * every such hit plus a flat 15% of its attack value; for example, with attack 10 and two
     * extra hits, each hit deals 6 and the attacker heals 0.9 + 0.9 + 1.5 = 3.3.
     */
    private static void reap(ServerLevel level, LivingEntity target, LivingEntity attacker, boolean critical) {
        float damage = (float)attacker.getAttributeValue(Attributes.ATTACK_DAMAGE) * 0.6F;
        // The facing is flattened onto the horizontal plane, so looking up or down does not narrow
        // the cone.
        Vec3 look = attacker.getLookAngle().multiply(1.0, 0.0, 1.0).normalize();
        float healed = 0.0F;
        target.addEffect(new MobEffectInstance(MobEffects.WITHER, 80, 1), attacker);
        AABB area = attacker.getBoundingBox().inflate(3.5);

        for (LivingEntity nearby : level.getEntitiesOfClass(LivingEntity.class, area)) {
            if (nearby != attacker && nearby != target && nearby instanceof Enemy && nearby.isAlive()) {
                Vec3 to = nearby.position().subtract(attacker.position()).multiply(1.0, 0.0, 1.0).normalize();
                // Without a critical hit, only enemies in front of the attacker are hit: a dot
                // product above 0.2 means roughly within 78 degrees of the facing. A critical hit
                // reaches all around the attacker.
                if (critical || look.dot(to) > 0.2) {
                    nearby.hurtServer(level, level.damageSources().mobAttack(attacker), damage);
                    nearby.addEffect(new MobEffectInstance(MobEffects.WITHER, 80, 1), attacker);
                    healed += damage * 0.15F;
                    if (critical) {
                        // On a critical hit, each struck enemy is pulled toward the target at
                        // speed 0.7, which gathers the group around it.
                        Vec3 pull = target.position().subtract(nearby.position()).normalize().scale(0.7);
                        nearby.setDeltaMovement(nearby.getDeltaMovement().add(pull));
                        nearby.needsSync = true;
                    }
                }
            }
        }

        attacker.heal(healed + (float)attacker.getAttributeValue(Attributes.ATTACK_DAMAGE) * 0.15F);
        level.sendParticles(new DustParticleOptions(0xC04DFF, 1.4F), attacker.getX(), attacker.getY() + 1.0, attacker.getZ(), 20, 1.5, 0.3, 1.5, 0.0);
    }
}
