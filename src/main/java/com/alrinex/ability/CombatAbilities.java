package com.alrinex.ability;

import com.alrinex.AlriNex;
import com.alrinex.material.DestinyMaterial;
import com.alrinex.registry.ModAdvancements;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Ability effects that don't need special projectile or armor handling: they
 * react to a melee hit ({@link ServerLivingEntityEvents#AFTER_DAMAGE} fires
 * once the damage is settled, so the heal is based on the damage actually
 * taken):
 * <ul>
 *   <li><b>Cuarzo Rosa</b> (held weapon): lifesteal — heals a fraction of
 *       damage dealt.</li>
 * </ul>
 * Also provides the timed armor break used by <b>Azuledra</b>.
 */
public final class CombatAbilities {

    /** target UUID -> tick when its armor break expires. */
    private static final Map<UUID, Long> ARMOR_BREAK_UNTIL = new HashMap<>();

    private static final AttributeModifier.Operation ADD = AttributeModifier.Operation.ADD_VALUE;

    private CombatAbilities() {
    }

    public static void register() {
        ServerLivingEntityEvents.AFTER_DAMAGE.register(CombatAbilities::afterDamage);
    }

    private static void afterDamage(LivingEntity entity, DamageSource source,
                                    float baseDamage, float damageTaken, boolean blocked) {
        if (blocked) return;
        if (!(source.getEntity() instanceof LivingEntity attacker)) return;
        // Requires the direct entity to be the attacker, which excludes arrows and other
        // projectiles. Bow lifesteal is handled in BowAbilities.
        if (source.getDirectEntity() != attacker) return; // melee only
        if (damageTaken <= 0) return;

        if (AbilityUtil.heldWeapon(attacker) == DestinyMaterial.CUARZO_ROSA && attacker.isAlive()) {
            // Lifesteal with a heart burst.
            attacker.heal(damageTaken * 0.10F);
            if (attacker.level() instanceof ServerLevel level) {
                level.sendParticles(ParticleTypes.HEART,
                        attacker.getX(), attacker.getY() + 1.8, attacker.getZ(), 1, 0.2, 0.2, 0.2, 0.0);
            }
            if (attacker instanceof ServerPlayer sp) {
                ModAdvancements.ability(sp, DestinyMaterial.CUARZO_ROSA, ModAdvancements.Kind.WEAPON);
            }
        }
    }

    /**
     * Applies a timed armor reduction and schedules its removal.
     *
     * @param armorReduction amount subtracted from the target's armor
     * @param ticks      duration before the effect expires
     */
    public static void breakArmor(LivingEntity target, double armorReduction, int ticks) {
        AttributeInstance armor = target.getAttribute(Attributes.ARMOR);
        if (armor == null) return;
        AttributeModifier mod = new AttributeModifier(
                AlriNex.id("azurite_armor_break"), -armorReduction, ADD);
        armor.addOrUpdateTransientModifier(mod);
        // Example: a break at tick 100 for 100 ticks expires at 200. A second break at tick 150
        // moves the expiry to 250. The first timer then fires at 200, sees 250 is still ahead, and
        // leaves the modifier in place.
        long until = ServerScheduler.currentTick() + ticks;
        ARMOR_BREAK_UNTIL.put(target.getUUID(), until);
        // Only the latest break removes the modifier; earlier timers find a later expiry and skip.
        ServerScheduler.schedule(ticks, () -> {
            Long live = ARMOR_BREAK_UNTIL.get(target.getUUID());
            if (live != null && live <= ServerScheduler.currentTick()) {
                ARMOR_BREAK_UNTIL.remove(target.getUUID());
                // Removes from the attribute instance captured at apply time, looked up by the
                // same fixed id.
                armor.removeModifier(mod.id());
            }
        });

        if (target.level() instanceof ServerLevel level) {
            level.sendParticles(ParticleTypes.CRIT,
                    target.getX(), target.getY() + 1.0, target.getZ(), 12, 0.3, 0.5, 0.3, 0.1);
        }
    }

}
