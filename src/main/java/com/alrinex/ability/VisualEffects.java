package com.alrinex.ability;

import com.alrinex.material.DestinyMaterial;
import com.alrinex.registry.ModAdvancements;
import com.alrinex.registry.ModItems;
import com.alrinex.registry.ModSounds;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.tag.convention.v2.ConventionalBlockTags;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

/**
 * Cosmetic feedback for the Destiny materials. Everything here runs on the
 * server and pushes particles and sounds to nearby clients.
 *
 * <p>All dust is drawn in the material's color; many effects add a second
 * particle in their dimension's signature style. Event wiring:
 *
 * <ul>
 *   <li>{@link #weaponHit} — signature burst around anything a weapon strikes</li>
 *   <li>mining feedback via {@link PlayerBlockBreakEvents#AFTER} — resonance
 *       sparkle + break sound on ores, and pickaxe advancements</li>
 *   <li>{@link #ambientSet} / {@link #ambientHeld} — subtle wear trail and a
 *       small orb near the hand</li>
 *   <li>wear flourish on {@link ServerEntityEvents#EQUIPMENT_CHANGE}</li>
 * </ul>
 */
public final class VisualEffects {

    private VisualEffects() {}

    public static void register() {
        ServerEntityEvents.EQUIPMENT_CHANGE.register(VisualEffects::onEquipmentChange);
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            // Block-break events also fire on the client side; only a server level with a server
            // player sends particles and grants advancements.
            if (world instanceof ServerLevel level && player instanceof ServerPlayer serverPlayer) {
                onToolBreak(level, serverPlayer, pos, state, player.getMainHandItem());
                // Any block broken while wearing the full Azuledra set grants its armor
                // advancement, whatever tool is in hand.
                if (AbilityUtil.wearsFullSet(serverPlayer, DestinyMaterial.AZULEDRA)) {
                    ModAdvancements.ability(serverPlayer, DestinyMaterial.AZULEDRA, ModAdvancements.Kind.ARMOR);
                }
            }
        });
    }

    // --- particle palette -------------------------------------------------

    /** Colored dust — the base visual language, one color per material. */
    public static DustParticleOptions dust(DestinyMaterial material, float scale) {
        return new DustParticleOptions(material.color(), scale);
    }

    /** The dimension's signature particle for extra flavor. */
    public static ParticleOptions signature(DestinyMaterial material) {
        // The switch has no default, so a new dimension value will not compile until it is given a
        // particle here.
        return switch (material.dimension()) {
            case OVERWORLD -> ParticleTypes.END_ROD;
            case NETHER -> ParticleTypes.FLAME;
            case END -> ParticleTypes.REVERSE_PORTAL;
        };
    }

    // --- equipment polish -------------------------------------------------

    private static void onEquipmentChange(
            LivingEntity entity,
            EquipmentSlot slot,
            ItemStack previous,
            ItemStack current) {
        if (!(entity instanceof ServerPlayer player)) {
            return;
        }
        // Swapping for the same item, or changes to hands and other non-armor slots, produce no
        // flourish.
        if (slot.getType() != EquipmentSlot.Type.HUMANOID_ARMOR || previous.getItem() == current.getItem()) {
            return;
        }
        DestinyMaterial material = armorMaterial(current);
        if (material == null) {
            return;
        }

        // Wear flourish — a little rite every time a piece goes on.
        ServerLevel level = player.level();
        // The burst is placed at the height of the slot that changed, e.g. 1.7 above the feet for
        // a helmet and 0.2 for boots.
        double y = player.getY() + slotHeight(slot);
        level.sendParticles(
                dust(material, 1.2f),
                player.getX(), y, player.getZ(),
                18, 0.35, 0.2, 0.35, 0.0);
        level.sendParticles(
                signature(material),
                player.getX(), y, player.getZ(),
                8, 0.30, 0.20, 0.30, 0.02);
        BlockPos pos = player.blockPosition();
        SoundEvent chime = switch (material.dimension()) {
            case OVERWORLD -> SoundEvents.AMETHYST_BLOCK_CHIME;
            case NETHER -> SoundEvents.FIRECHARGE_USE;
            case END -> SoundEvents.ENDERMAN_TELEPORT;
        };
        level.playSound(null, pos, chime, SoundSource.PLAYERS, 0.5f, 1.4f);

        // Set-completion moment: plays when this piece completes a full set of
        // its material and the replaced piece was not already of that material.
        DestinyMaterial previousMaterial = armorMaterial(previous);
        // Checking the previous material stops the burst from replaying when a set piece is
        // swapped for another of the same material.
        if (AbilityUtil.fullArmorSet(player) == material && previousMaterial != material) {
            setCompleteBurst(level, player, material);
        }
    }

    /**
     * Feet and any other non-armor slot fall through to the lowest height.
     */
    private static double slotHeight(EquipmentSlot slot) {
        return switch (slot) {
            case HEAD -> 1.7;
            case CHEST -> 1.2;
            case LEGS -> 0.7;
            default -> 0.2;
        };
    }

    private static void setCompleteBurst(ServerLevel level, ServerPlayer player, DestinyMaterial material) {
        // Rising spiral: two full turns of 16 steps each.
        for (int c = 0; c < 32; c++) {
            // Each step advances 22.5 degrees, so 32 steps make two turns; height climbs 0.065 per
            // step to about 2.0 blocks at the top.
            double angle = c * (Math.PI * 2.0 / 16.0);
            double height = c * 0.065;
            double x = player.getX() + Math.cos(angle) * 0.8;
            double z = player.getZ() + Math.sin(angle) * 0.8;
            level.sendParticles(dust(material, 1.5f), x, player.getY() + height, z, 1, 0, 0, 0, 0);
            // A signature particle appears every fourth step, which gives eight along the spiral.
            if (c % 4 == 0) {
                level.sendParticles(signature(material), x, player.getY() + height, z, 1, 0, 0.05, 0, 0.01);
            }
        }
        level.sendParticles(ParticleTypes.TOTEM_OF_UNDYING,
                player.getX(), player.getY() + 1.0, player.getZ(), 20, 0.4, 0.6, 0.4, 0.15);
        level.playSound(null, player.blockPosition(), ModSounds.SET_COMPLETE.value(), SoundSource.PLAYERS, 0.9f, 1.0f);
    }

    // --- ambient tick effects ----------------------------------------------

    /** Faint dust underfoot — a material hums along with any full-set wearer. */
    public static void ambientSet(ServerPlayer player, DestinyMaterial material) {
        ServerLevel level = player.level();
        // A random point on a 0.5-block circle each tick scatters the dust around the feet.
        double angle = player.getRandom().nextDouble() * Math.PI * 2.0;
        level.sendParticles(
                dust(material, 0.9f),
                player.getX() + Math.cos(angle) * 0.5,
                player.getY() + 0.1,
                player.getZ() + Math.sin(angle) * 0.5,
                1, 0.0, 0.05, 0.0, 0.0);
    }

    // --- tool interactions ---------------------------------------------

    /** The material of a real Destiny armor piece, or null otherwise. */
    private static @Nullable DestinyMaterial armorMaterial(ItemStack stack) {
        DestinyMaterial material = ModItems.materialOf(stack.getItem());
        // Only items listed as armor pieces count, so tools and weapons of the same material
        // return null.
        return material != null && ModItems.set(material).armorPieces().contains(stack.getItem())
                ? material
                : null;
    }

    /** A faint weapon glow near the player's hand. */
    public static void ambientHeld(ServerPlayer player, DestinyMaterial material) {
        Vec3 look = player.getLookAngle();
        // The yaw is converted from degrees because Mth.cos and Mth.sin take radians.
        float yaw = player.getYRot() * Mth.DEG_TO_RAD;
        // Roughly the right hand's position, held slightly forward.
        double x = player.getX() - Mth.cos(yaw) * 0.4 + look.x * 0.3;
        double z = player.getZ() - Mth.sin(yaw) * 0.4 + look.z * 0.3;
        player.level().sendParticles(
                dust(material, 0.6f),
                x, player.getY() + 1.0, z,
                1, 0.05, 0.05, 0.05, 0.0);
    }

    public static void weaponHit(ServerLevel level, LivingEntity target, DestinyMaterial material) {
        // Effects are centered at 60% of the target's height so they scale with the size of the
        // mob.
        double y = target.getY() + target.getBbHeight() * 0.6;
        level.sendParticles(
                dust(material, 1.3f),
                target.getX(), y, target.getZ(),
                14, 0.3, 0.3, 0.3, 0.0);
        level.sendParticles(
                signature(material),
                target.getX(), y, target.getZ(),
                5, 0.25, 0.25, 0.25, 0.03);
        level.playSound(
                null, target.blockPosition(),
                ModSounds.hit(material.dimension()).value(),
                SoundSource.PLAYERS, 0.6f, 0.9f + level.getRandom().nextFloat() * 0.3f);
    }

    public static void onToolBreak(ServerLevel level, ServerPlayer player, BlockPos pos, BlockState state, ItemStack tool) {
        DestinyMaterial material = ModItems.materialOf(tool.getItem());
        // Weapons and armor of a material are ignored; only items in its tools list give mining
        // feedback.
        if (material == null || !ModItems.set(material).tools().contains(tool.getItem())) {
            return;
        }

        // Resonance sparkle — material-colored puff for every block broken.
        Vec3 center = Vec3.atCenterOf(pos);
        level.sendParticles(
                dust(material, 1.0f),
                center.x, center.y, center.z,
                8, 0.3, 0.3, 0.3, 0.0);

        if (state.is(ConventionalBlockTags.ORES)) {
            level.sendParticles(
                    signature(material),
                    center.x, center.y, center.z,
                    6, 0.3, 0.3, 0.3, 0.02);
            // An extra sparkle burst riding the signature.
            level.sendParticles(
                    ParticleTypes.WAX_OFF,
                    center.x, center.y, center.z,
                    6, 0.35, 0.35, 0.35, 0.5);
            level.playSound(
                    null, pos,
                    ModSounds.ORE_BREAK.value(),
                    SoundSource.BLOCKS, 0.7f, 0.9f + level.getRandom().nextFloat() * 0.3f);
        }

        // Only the material's own pickaxe can earn its pickaxe advancement,
        // each under its own condition.
        if (tool.getItem() == ModItems.set(material).pickaxe()) {
            boolean met = switch (material) {
                case AZULEDRA -> state.is(BlockTags.BASE_STONE_OVERWORLD);
                case COBALTITA_INFERNAL -> state.is(BlockTags.BASE_STONE_NETHER) || state.is(BlockTags.SOUL_SPEED_BLOCKS);
                // distanceToSqr is squared, so 30.0 means the block is more than about 5.48 blocks
                // from the eyes.
                case ASTRALIA -> player.getEyePosition().distanceToSqr(center) > 30.0;
                case CELESTITA -> pos.getY() > 100;
                case MAGMATITA_VOID -> state.getDestroySpeed(level, pos) >= 20.0f;
                // Materials with no pickaxe condition can never earn this advancement.
                default -> false;
            };
            if (met) {
                ModAdvancements.ability(player, material, ModAdvancements.Kind.PICKAXE);
            }
        }
    }
}
