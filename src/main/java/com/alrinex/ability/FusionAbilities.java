package com.alrinex.ability;

import com.alrinex.AlriNex;
import com.alrinex.fusion.FusionArmor;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Habilidades de los sets de fusión: cada set completo lleva las pasivas de
 * armadura de sus dos materiales de origen. Prismática = Celestita + Cuarzo
 * Rosa; Coloso Ígneo = Carmesita (sin pasiva) + Magmatita del Vacío; Astral
 * del Vacío = Astralia (el salto doble, en AbilityUtil) + Voidita.
 */
public final class FusionAbilities {
    // Ids propios, para que ArmorAbilities no los quite en su tick.
    private static final AttributeModifier PRISMATIC_HEALTH = new AttributeModifier(
            AlriNex.id("fusion_prismatic_hearts"), 8.0, AttributeModifier.Operation.ADD_VALUE);
    /**
     * Knockback resistance tops out at 1, so adding 1.0 leaves the wearer with no knockback from
     * any source.
     */
    private static final AttributeModifier COLOSSUS_KNOCKBACK_IMMUNITY = new AttributeModifier(
            AlriNex.id("fusion_colossus_anchor"), 1.0, AttributeModifier.Operation.ADD_VALUE);

    private FusionAbilities() {
    }

    /**
     * The tick handler applies the worn set's passives, ALLOW_DAMAGE can cancel a hit, and
     * AFTER_DAMAGE pushes back melee attackers.
     */
    public static void register() {
        ServerTickEvents.START_SERVER_TICK.register(FusionAbilities::onServerTick);
        ServerLivingEntityEvents.ALLOW_DAMAGE.register(FusionAbilities::allowDamage);
        ServerLivingEntityEvents.AFTER_DAMAGE.register(FusionAbilities::afterDamage);
    }

    private static void onServerTick(MinecraftServer server) {
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            // Spectators and dead players count as wearing no set, so both modifiers below come
            // off and no effect is given.
            FusionArmor set = player.isSpectator() || !player.isAlive() ? null : AbilityUtil.fullFusionSet(player);
            // Health above the maximum once the set comes off is clamped by ArmorAbilities' tick.
            AbilityUtil.setModifier(player.getAttribute(Attributes.MAX_HEALTH), PRISMATIC_HEALTH,
                    set == FusionArmor.PRISMATICA);
            // The flag is true only while the matching set is worn, so taking off or swapping the
            // set drops the modifier on the next tick.
            AbilityUtil.setModifier(player.getAttribute(Attributes.KNOCKBACK_RESISTANCE),
                    COLOSSUS_KNOCKBACK_IMMUNITY, set == FusionArmor.COLOSO_IGNEO);
            if (set == FusionArmor.PRISMATICA) {
                // Celestita: salto y caída lenta; Cuarzo Rosa: regeneración.
                AbilityUtil.sustainEffect(player, MobEffects.JUMP_BOOST, 1);
                // Slow falling starts only after more than 2 blocks of fall, and sneaking skips it
                // so the player can still drop fast.
                if (player.fallDistance > 2.0F && !player.isShiftKeyDown()) {
                    AbilityUtil.shortEffect(player, MobEffects.SLOW_FALLING, 0);
                }
                AbilityUtil.sustainEffect(player, MobEffects.REGENERATION, 0);
            } else if (set == FusionArmor.ASTRAL_DEL_VACIO && player.getY() < player.level().getMinY() - 8) {
                // Voidita: red de rescate bajo el mundo.
                ArmorAbilities.rescueFromVoid(server, player);
            }
        }
    }

    /** Voidita: sin daño de caída y traslado de emergencia. */
    private static boolean allowDamage(LivingEntity entity, DamageSource source, float amount) {
        // Anyone not wearing the full Astral set takes every hit as usual.
        if (AbilityUtil.fullFusionSet(entity) != FusionArmor.ASTRAL_DEL_VACIO) {
            return true;
        }
        // Returning false here cancels the damage, so fall damage never lands on the Astral set.
        if (source.is(DamageTypeTags.IS_FALL)) {
            return false;
        }
        // The teleport is tried last and cancels the hit only if it succeeds. At 20 health, a 17
        // hit (leaving 3) can be cancelled, while a 15 hit (leaving 5) is taken. Damage that
        // bypasses invulnerability is always taken.
        return !(entity instanceof ServerPlayer player
                && !source.is(DamageTypeTags.BYPASSES_INVULNERABILITY)
                && player.getHealth() - amount <= 4.0F
                && ArmorAbilities.emergencyTeleport(player));
    }

    /** Magmatita: empuja a quien golpea cuerpo a cuerpo. */
    private static void afterDamage(LivingEntity entity, DamageSource source, float baseDamage,
                                    float damageTaken, boolean blocked) {
        // Blocked hits and hits that dealt nothing do not push back.
        if (blocked || damageTaken <= 0.0F || AbilityUtil.fullFusionSet(entity) != FusionArmor.COLOSO_IGNEO) {
            return;
        }
        // The direct entity must be the attacker itself, so a shooter is not pushed by its own
        // arrow's hit, and self-inflicted damage is left out.
        if (source.getEntity() instanceof LivingEntity attacker && attacker != entity
                && source.getDirectEntity() == attacker) {
            // The ratio points from the attacker to the wearer and knockback moves against it, so
            // the attacker is sent away from the wearer.
            attacker.knockback(1.2, entity.getX() - attacker.getX(),
                    entity.getZ() - attacker.getZ(), source, damageTaken);
        }
    }
}
