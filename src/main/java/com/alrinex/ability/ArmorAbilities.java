/*
 * Applies the passive abilities of full armor sets. Every server tick, onServerTick resolves each
 * player's complete set through AbilityUtil.fullArmorSet and hands it to tickPlayer, which toggles
 * attribute modifiers, moves the Sun Pyrite light block and runs the per-set effects. Damage
 * events add set immunities in allowDamage, which can cancel a hit, and reactions to hits taken in
 * afterDamage. Shared state is the light map plus two cooldown maps keyed by player UUID, all
 * timed with ServerScheduler.currentTick. register also clears placed light blocks when a player
 * disconnects and when the server stops.
 */
package com.alrinex.ability;

import com.alrinex.AlriNex;
import com.alrinex.material.DestinyMaterial;
import com.alrinex.registry.ModAdvancements;
import com.alrinex.registry.ModItems;
import com.alrinex.registry.ModSounds;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LightBlock;
import net.minecraft.world.level.levelgen.Heightmap;

import org.jspecify.annotations.Nullable;

/**
 * Habilidades pasivas de set de armadura: vigiladas en cada tick del
 * servidor y, las que deben reaccionar al instante, por eventos de daño.
 */
public final class ArmorAbilities {
    // Corazones extra del set de Cuarzo Rosa (8 HP = 4 corazones).
    private static final AttributeModifier ROSE_QUARTZ_HEALTH = new AttributeModifier(
            AlriNex.id("rose_quartz_hearts"), 8.0, AttributeModifier.Operation.ADD_VALUE);

    // Inmunidad a empuje del set de Magmatita.
    private static final AttributeModifier MAGMA_KNOCKBACK_IMMUNITY = new AttributeModifier(
            AlriNex.id("void_magma_anchor"), 1.0, AttributeModifier.Operation.ADD_VALUE);

    /**
     * Keeps the dimension next to the position so the light block can be removed from the right
     * level even after the player has changed dimension.
     */
    private record LightMarker(ResourceKey<Level> dimension, BlockPos pos) {
    }

    // Luz del set de Pirita Solar (un bloque "light" invisible que sigue al
    // jugador), por jugador; se limpia al desconectar y al parar el servidor.
    private static final Map<UUID, LightMarker> SUN_PYRITE_LIGHTS = new HashMap<>();

    // Enfriamientos de las habilidades de impacto, por jugador.
    private static final Map<UUID, Long> UMBRAL_COOLDOWN = new HashMap<>();
    /**
     * Both cooldown maps store the tick at which the ability becomes available again, not the tick
     * of its last use.
     */
    private static final Map<UUID, Long> VOID_TELEPORT_COOLDOWN = new HashMap<>();
    /**
     * 10 × 20 = 200 ticks, which is 10 seconds at 20 ticks per second.
     */
    private static final int UMBRAL_COOLDOWN_TICKS = 10 * 20;
    /**
     * 60 × 20 = 1200 ticks, one minute.
     */
    private static final int VOID_TELEPORT_COOLDOWN_TICKS = 60 * 20;

    private ArmorAbilities() {
    }

    /**
     * Must run once at startup; it wires the per-tick pass and both damage hooks.
     */
    public static void register() {
        ServerTickEvents.START_SERVER_TICK.register(ArmorAbilities::onServerTick);
        ServerLivingEntityEvents.ALLOW_DAMAGE.register(ArmorAbilities::allowDamage);
        ServerLivingEntityEvents.AFTER_DAMAGE.register(ArmorAbilities::afterDamage);

        ServerPlayConnectionEvents.DISCONNECT.register(
                (handler, server) -> removeLight(server, handler.getPlayer().getUUID()));
        // The keys are copied first because removeLight deletes entries from the HashMap, and
        // deleting while iterating its live key set would fail.
        ServerLifecycleEvents.SERVER_STOPPING.register(
                server -> Set.copyOf(SUN_PYRITE_LIGHTS.keySet())
                        .forEach(uuid -> removeLight(server, uuid)));
    }

    // ---- Tick por jugador ---------------------------------------------

    private static void onServerTick(MinecraftServer server) {
        // The tick is read once so every player in this pass shares the same value for the modulo
        // checks below.
        long tick = ServerScheduler.currentTick();
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            // Los espectadores y los muertos no activan pasivas.
            DestinyMaterial set = player.isSpectator() || !player.isAlive()
                    ? null
                    : AbilityUtil.fullArmorSet(player);
            // Players without a set (or spectating or dead) are still ticked with null, so the
            // modifiers and the light get removed when a set is taken off.
            tickPlayer(server, player, set, tick);
        }
    }

    /**
     * Runs the cleanup steps first, because they must also run when set is null, and only then the
     * set-specific switch.
     */
    private static void tickPlayer(MinecraftServer server, ServerPlayer player, @Nullable DestinyMaterial set, long tick) {
        ServerLevel level = player.level();
        boolean roseQuartz = set == DestinyMaterial.CUARZO_ROSA;

        // Corazones extra: equipar sube la vida máxima, quitarlo la baja.
        AbilityUtil.setModifier(player.getAttribute(Attributes.MAX_HEALTH), ROSE_QUARTZ_HEALTH, roseQuartz);
        // Removing the modifier lowers the maximum but not the current health. For example, 28 HP
        // against a new maximum of 20 is clamped to 20 here.
        if (!roseQuartz && player.getHealth() > player.getMaxHealth()) {
            player.setHealth(player.getMaxHealth());
        }

        // Inmunidad a empuje del set de Magmatita.
        AbilityUtil.setModifier(player.getAttribute(Attributes.KNOCKBACK_RESISTANCE),
                MAGMA_KNOCKBACK_IMMUNITY, set == DestinyMaterial.MAGMATITA_VOID);

        // La luz de Pirita Solar se actualiza cada 2 ticks.
        if (tick % 2 == 0) {
            // The light block is moved only on even ticks, halving the block updates while the
            // player walks.
            updateSunPyriteLight(server, player, set == DestinyMaterial.PIRITA_SOLAR);
        }

        // Everything below needs a full set; the steps above have already undone the modifiers and
        // the light.
        if (set == null) {
            return;
        }

        // Ambient set visuals every 10 ticks, twice per second.
        if (tick % 10 == 0) {
            VisualEffects.ambientSet(player, set);
        }

        switch (set) {
            case AZULEDRA -> AbilityUtil.sustainEffect(player, MobEffects.HASTE, 1);

            case COBALTITA_INFERNAL -> {
                // Only on blocks in the soul-speed tag; break leaves the switch without granting
                // speed.
                if (!level.getBlockState(player.getBlockPosBelowThatAffectsMyMovement())
                        .is(BlockTags.SOUL_SPEED_BLOCKS)) {
                    break;
                }
                // Amplifier 2 is Speed III, kept up only while the player stays on those blocks.
                AbilityUtil.shortEffect(player, MobEffects.SPEED, 2);
                if (player.isSprinting()) {
                    armorAbility(player, set);
                }
            }

            case CELESTITA -> {
                AbilityUtil.sustainEffect(player, MobEffects.JUMP_BOOST, 1);

                // More than two blocks of fall and not sneaking; holding sneak lets the player
                // fall at normal speed.
                if (player.fallDistance > 2.0F && !player.isShiftKeyDown()) {
                    AbilityUtil.shortEffect(player, MobEffects.SLOW_FALLING, 0);
                    armorAbility(player, set);
                }
            }

            case IGNICITA -> AbilityUtil.sustainEffect(player, MobEffects.FIRE_RESISTANCE, 0);

            case INFERNALITA -> {
                AbilityUtil.sustainEffect(player, MobEffects.FIRE_RESISTANCE, 0);
                // El set apaga las llamas del jugador.
                if (player.isOnFire()) {
                    player.clearFire();
                }
                // The advancement is recorded every tick the player is in lava; the lava particle
                // appears every fourth tick.
                if (player.isInLava()) {
                    armorAbility(player, set);
                    if (tick % 4 == 0) {
                        level.sendParticles(ParticleTypes.LAVA, player.getX(), player.getY() + 0.5,
                                player.getZ(), 1, 0.3, 0.3, 0.3, 0.0);
                    }
                }
            }

            case BOREALITA_VACIO -> {
                // Repair runs every 40 ticks, so each damaged piece regains one durability point
                // every two seconds.
                if (tick % 40 != 0) {
                    break;
                }
                // Repair happens only in the End or while it is dark outside. The advancement is
                // granted only when at least one item was actually repaired.
                if ((level.dimension() == Level.END || level.isDarkOutside()) && repairBorealis(player)) {
                    armorAbility(player, set);
                }
            }

            case CUARZO_ROSA -> {
                AbilityUtil.sustainEffect(player, MobEffects.REGENERATION, 0);

                // Health above 20 is only reachable through the 8 extra points of this set's
                // modifier, with a maximum of 28.
                if (player.getHealth() > 20.0F) {
                    armorAbility(player, set);
                }
            }

            case RESONITA -> {
                AbilityUtil.sustainEffect(player, MobEffects.NIGHT_VISION, 0);

                // removeEffect returns true only if levitation was active, so the advancement is
                // tied to an actual cure.
                if (player.removeEffect(MobEffects.LEVITATION)) {
                    armorAbility(player, set);
                }
            }

            case JADEITITA -> {
                // The non-short-circuit | makes both removals run even when poison was already
                // removed.
                boolean cured = player.removeEffect(MobEffects.POISON)
                        | player.removeEffect(MobEffects.SLOWNESS);
                if (cured) {
                    armorAbility(player, set);
                }
            }

            case VOIDITA -> {
                // Red de rescate: caído bajo el mundo, vuelves a la superficie.
                if (player.getY() < level.getMinY() - 8) {
                    rescueFromVoid(server, player);
                    armorAbility(player, set);
                }
            }

            default -> {
            }
        }
    }

    /** Repara un punto de durabilidad de cada pieza dañada de Borealita. */
    private static boolean repairBorealis(ServerPlayer player) {
        // Goes through every equipment slot, hands included, so any item there whose material is
        // Borealita is repaired, not just armor.
        boolean repaired = false;
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = player.getItemBySlot(slot);
            if (!stack.isDamaged()
                    || ModItems.materialOf(stack.getItem()) != DestinyMaterial.BOREALITA_VACIO) {
                continue;
            }
            stack.setDamageValue(stack.getDamageValue() - 1);
            repaired = true;
        }
        return repaired;
    }

    /** Registra el logro de la pasiva de set. */
    private static void armorAbility(LivingEntity entity, DestinyMaterial set) {
        // allowDamage and afterDamage run for any living entity with a full set, but only players
        // can receive advancements.
        if (entity instanceof ServerPlayer player) {
            ModAdvancements.ability(player, set, ModAdvancements.Kind.ARMOR);
        }
    }

    // ---- Luz de Pirita Solar -------------------------------------------

    private static void updateSunPyriteLight(MinecraftServer server, ServerPlayer player, boolean sunlit) {
        UUID uuid = player.getUUID();
        LightMarker current = SUN_PYRITE_LIGHTS.get(uuid);

        // Luz en el bloque del ojo; si está ocupado, en el bloque de los
        // pies si está libre.
        BlockPos desired = null;
        if (sunlit) {
            ServerLevel level = player.level();
            BlockPos eye = BlockPos.containing(player.getEyePosition());
            // A spot already holding a light block counts as free, so the player's own previous
            // light does not block its reuse.
            if (level.getBlockState(eye).isAir() || level.getBlockState(eye).is(Blocks.LIGHT)) {
                desired = eye;
            } else if (level.getBlockState(player.blockPosition()).isAir()
                    || level.getBlockState(player.blockPosition()).is(Blocks.LIGHT)) {
                desired = player.blockPosition();
            }
        }

        ResourceKey<Level> dimensionKey = player.level().dimension();
        // The old light is removed when it is no longer wanted, has moved, or the player changed
        // dimension; a new one is placed only after that.
        if (current != null && (desired == null || !current.pos().equals(desired)
                || current.dimension() != dimensionKey)) {
            removeLight(server, uuid);
            current = null;
        }
        if (desired != null && current == null) {
            // Bloque de luz invisible de nivel 13.
            player.level().setBlock(desired,
                    Blocks.LIGHT.defaultBlockState().setValue(LightBlock.LEVEL, 13), 3);
            SUN_PYRITE_LIGHTS.put(uuid, new LightMarker(dimensionKey, desired));
        }
    }

    /**
     * Removes the map entry even if the level is missing. The block is cleared only if it is still
     * a light block, so a block placed there since then is left alone.
     */
    private static void removeLight(MinecraftServer server, UUID uuid) {
        LightMarker marker = SUN_PYRITE_LIGHTS.remove(uuid);
        if (marker == null) {
            return;
        }
        ServerLevel level = server.getLevel(marker.dimension());
        if (level != null && level.getBlockState(marker.pos()).is(Blocks.LIGHT)) {
            level.setBlock(marker.pos(), Blocks.AIR.defaultBlockState(), 3);
        }
    }

    // ---- Daño: inmunidades y pasivas reactivas --------------------------

    /** Inmunidades del set: devolver false cancela el daño. */
    @SuppressWarnings("UnstableApiUsage")
    private static boolean allowDamage(LivingEntity entity, DamageSource source, float amount) {
        // Called for every living entity, not only players; returning true lets the damage
        // through.
        DestinyMaterial set = AbilityUtil.fullArmorSet(entity);
        if (set == null) {
            return true;
        }
        switch (set) {
            case IGNICITA -> {
                // Projectiles are blocked with a 50% chance per hit.
                if (source.is(DamageTypeTags.IS_PROJECTILE) && entity.getRandom().nextFloat() < 0.5F) {
                    entity.level().playSound(null, entity.blockPosition(), SoundEvents.SHIELD_BLOCK.value(),
                            SoundSource.PLAYERS, 1.0F, 1.2F);
                    armorAbility(entity, set);
                    return false;
                }
            }

            case INFERNALITA -> {
                // El fuego no hace daño y apaga las llamas.
                if (source.is(DamageTypeTags.IS_FIRE)) {
                    entity.clearFire();
                    return false;
                }
            }

            case VOIDITA -> {
                // Fall damage is cancelled outright for a full Voidita set.
                if (source.is(DamageTypeTags.IS_FALL)) {
                    return false;
                }
                // Traslado de emergencia si el golpe dejaría al jugador con 4
                // de vida o menos; no ante daño que ignora la invulnerabilidad.
                if (entity instanceof ServerPlayer player
                        && !source.is(DamageTypeTags.BYPASSES_INVULNERABILITY)
                        && player.getHealth() - amount <= 4.0F
                        && emergencyTeleport(player)) {
                    return false;
                }
            }

            default -> {
            }
        }
        return true;
    }

    /** Pasivas que reaccionan al daño recibido. */
    private static void afterDamage(LivingEntity entity, DamageSource source, float baseDamage,
                                    float damageTaken, boolean blocked) {
        // Blocked hits and hits that dealt no damage trigger nothing.
        if (blocked || damageTaken <= 0.0F) {
            return;
        }
        DestinyMaterial set = AbilityUtil.fullArmorSet(entity);
        if (set == null) {
            return;
        }
        // The attacker is the entity responsible for the damage; self-inflicted damage leaves it
        // null.
        LivingEntity attacker = source.getEntity() instanceof LivingEntity living && living != entity
                ? living
                : null;

        switch (set) {
            case INFERNALITA -> {
                if (attacker != null) {
                    attacker.igniteForSeconds(5.0F);
                }
            }

            case PIRITA_SOLAR -> {
                if (attacker != null) {
                    // Three seconds of blindness (60 ticks), with the wearer passed as the
                    // effect's source.
                    attacker.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 60, 0), entity);
                    armorAbility(entity, set);
                }
            }

            case MAGMATITA_VOID -> {
                // Requiring the direct entity to be the attacker restricts this to direct hits; a
                // projectile's direct entity is the projectile, so ranged hits do not trigger it.
                // The direction vector points from attacker to wearer, pushing the attacker away.
                if (attacker != null && source.getDirectEntity() == attacker) {
                    attacker.knockback(1.2, entity.getX() - attacker.getX(),
                            entity.getZ() - attacker.getZ(), source, damageTaken);
                    armorAbility(entity, set);
                }
            }

            case UMBRALITA -> {
                // Thanks to &&, the cooldown is started only when the hit already qualifies as
                // critical.
                if (isCriticalHit(source, attacker, damageTaken) && cooldownReady(UMBRAL_COOLDOWN, entity.getUUID(), UMBRAL_COOLDOWN_TICKS)) {
                    // Five seconds (100 ticks) of invisibility with its particles hidden.
                    entity.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, 100, 0, false, false, true));
                    ((ServerLevel) entity.level()).sendParticles(ParticleTypes.LARGE_SMOKE,
                            entity.getX(), entity.getY() + 1.0, entity.getZ(), 20, 0.3, 0.6, 0.3, 0.02);
                    armorAbility(entity, set);
                }
            }

            default -> {
            }
        }
    }

    /**
     * Any hit of 6 or more damage counts. Weaker hits count only if a player struck directly while
     * falling and airborne, not climbing and not in water.
     */
    private static boolean isCriticalHit(DamageSource source, @Nullable LivingEntity attacker, float damage) {
        if (damage >= 6.0F) {
            return true; // golpe muy fuerte
        }
        return attacker instanceof Player player
                && source.getDirectEntity() == player
                && player.fallDistance > 0.0
                && !player.onGround()
                && !player.onClimbable()
                && !player.isInWater();
    }

    // ---- Cooldowns -------------------------------------------------------

    /** @return true y registra el uso si el enfriamiento terminó. */
    private static boolean cooldownReady(Map<UUID, Long> cooldowns, UUID uuid, int cooldownTicks) {
        // For example, a use at tick 1000 with 200 ticks stores 1200; the check fails at 1199 and
        // passes from 1200 on.
        long now = ServerScheduler.currentTick();
        Long until = cooldowns.get(uuid);
        if (until != null && until > now) {
            return false;
        }
        cooldowns.put(uuid, now + cooldownTicks);
        return true;
    }

    // ---- Teletransportes --------------------------------------------------

    /** Traslado de emergencia de Voidita. */
    static boolean emergencyTeleport(ServerPlayer player) {
        // The cooldown is claimed before searching; the failure path at the end releases it again.
        if (!cooldownReady(VOID_TELEPORT_COOLDOWN, player.getUUID(), VOID_TELEPORT_COOLDOWN_TICKS)) {
            return false;
        }
        ServerLevel level = player.level();
        double originX = player.getX();
        double originY = player.getY();
        double originZ = player.getZ();

        // Hasta 32 intentos de destino aleatorio cercano.
        for (int attempt = 0; attempt < 32; attempt++) {
            // Offsets span ±16 blocks horizontally and from −8 to +7 blocks vertically.
            double x = originX + (player.getRandom().nextDouble() - 0.5) * 32.0;
            double y = originY + (player.getRandom().nextInt(16) - 8);
            double z = originZ + (player.getRandom().nextDouble() - 0.5) * 32.0;
            // randomTeleport reports whether the player was actually moved; effects and the return
            // happen only then.
            if (player.randomTeleport(x, y, z, true, state -> false)) {
                level.playSound(null, player.blockPosition(), ModSounds.VOID_TELEPORT.value(),
                        SoundSource.PLAYERS, 1.0F, 1.0F);
                level.sendParticles(ParticleTypes.REVERSE_PORTAL, player.getX(), player.getY() + 1.0,
                        player.getZ(), 60, 0.4, 0.8, 0.4, 0.1);
                level.sendParticles(VisualEffects.dust(DestinyMaterial.VOIDITA, 1.5F),
                        player.getX(), player.getY() + 1.0, player.getZ(), 30, 0.5, 0.9, 0.5, 0.0);
                player.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, 60, 2));
                player.resetFallDistance();
                // The advancement is granted only when the full Voidita set is worn.
                if (AbilityUtil.wearsFullSet(player, DestinyMaterial.VOIDITA)) {
                    armorAbility(player, DestinyMaterial.VOIDITA);
                }
                return true;
            }
        }
        // Dropping the entry undoes the cooldown claimed at the start, so a failed search does not
        // lock out the next attempt.
        VOID_TELEPORT_COOLDOWN.remove(player.getUUID()); // no consumir por fallar
        return false;
    }

    /**
     * Landing fallbacks in order: the top of the player's own column, then the top of column 0,0,
     * then the respawn point's surface or its raw position in the respawn dimension.
     */
    static void rescueFromVoid(MinecraftServer server, ServerPlayer player) {
        ServerLevel level = player.level();
        BlockPos landing = topSolid(level, player.getBlockX(), player.getBlockZ());
        if (landing == null) {
            landing = topSolid(level, 0, 0);
        }
        if (landing == null) {
            GlobalPos respawn = server.overworld().getRespawnData().globalPos();
            ServerLevel respawnLevel = server.getLevel(respawn.dimension());
            if (respawnLevel == null) {
                // If the respawn dimension is not loaded, the player is left where they are.
                return;
            }
            level = respawnLevel;
            BlockPos top = topSolid(respawnLevel, respawn.pos().getX(), respawn.pos().getZ());
            landing = top != null ? top : respawn.pos();
        }
        // The 0.5 offsets center the player on the block; the empty set makes the coordinates
        // absolute.
        player.teleportTo(level, landing.getX() + 0.5, landing.getY(), landing.getZ() + 0.5,
                Set.of(), player.getYRot(), player.getXRot(), true);
        player.resetFallDistance();
        // Zeroing the motion stops the falling speed from carrying over; slow falling then lasts
        // five seconds.
        player.setDeltaMovement(0.0, 0.0, 0.0);
        player.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 100, 0));
        level.playSound(null, landing, SoundEvents.ENDERMAN_TELEPORT, SoundSource.PLAYERS, 1.0F, 1.0F);
    }

    private static @Nullable BlockPos topSolid(ServerLevel level, int x, int z) {
        // The heightmap gives the first free y above the top motion-blocking, non-leaf block. A
        // column with no such block reports the minimum height, which gives null here.
        int y = level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
        return y > level.getMinY() ? new BlockPos(x, y, z) : null;
    }
}
