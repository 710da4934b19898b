/*
 * A pickaxe whose material changes its mining speed and, for Resonita, adds a right-click ore
 * scanner. The scanner gathers ore positions in a cube around the player, nearest first, and plays
 * a sound and particle pulse. It places glowing block displays over at most 64 ores and schedules
 * them all to be removed after 100 ticks. A cooldown, set only on the server, stops the scanner
 * from being used again too soon.
 */
package com.alrinex.item;

import com.mojang.math.Transformation;
import com.alrinex.ability.ServerScheduler;
import com.alrinex.ability.VisualEffects;
import com.alrinex.material.DestinyMaterial;
import com.alrinex.registry.ModAdvancements;
import com.alrinex.registry.ModSounds;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.fabricmc.fabric.api.tag.convention.v2.ConventionalBlockTags;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Brightness;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Display;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.EmptyBlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.joml.Vector3f;

public class DestinyPickaxeItem extends Item {
    /** Radio del escáner de resonancia. */
    public static final int SCANNER_RADIUS = 10;
    /** Cantidad máxima de minerales resaltados. */
    public static final int SCANNER_MAX_HIGHLIGHTS = 64;
    /** Cuánto se mantienen visibles los resaltados, en ticks. */
    public static final int SCANNER_DURATION_TICKS = 100;
    /** Cooldown del escáner, en ticks. */
    public static final int SCANNER_COOLDOWN_TICKS = 120;

    private final DestinyMaterial material;

    public DestinyPickaxeItem(DestinyMaterial material, Item.Properties properties) {
        super(properties);
        this.material = material;
    }

    public DestinyMaterial material() {
        return this.material;
    }

    @Override
    public float getDestroySpeed(ItemStack itemStack, BlockState state) {
        float speed = super.getDestroySpeed(itemStack, state);
        // A speed of 1 or less is returned as it is, so material bonuses only apply to blocks the
        // base tool already mines faster than normal.
        if (speed <= 1.0F) {
            return speed;
        }
        return switch (this.material) {
            // Overworld stone mines 25% faster; for example, a speed of 8 becomes 10.
            case AZULEDRA            -> state.is(BlockTags.BASE_STONE_OVERWORLD) ? speed * 1.25F : speed;
            case COBALTITA_INFERNAL  -> (state.is(BlockTags.BASE_STONE_NETHER) || state.is(BlockTags.SOUL_SPEED_BLOCKS) || state.is(BlockTags.NYLIUM)) ? speed * 1.5F : speed;
            // Hardness is read without a level or position, so it depends only on the block state.
            // Blocks with hardness 20 or more are mined at a speed of at least 160, while
            // unbreakable blocks with negative hardness are left unchanged.
            case MAGMATITA_VOID      -> state.getDestroySpeed(EmptyBlockGetter.INSTANCE, BlockPos.ZERO) >= 20.0F ? Math.max(speed, 160.0F) : speed;
            default                  -> speed;
        };
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // Materials other than Resonita keep the default item use, with no scan and no cooldown.
        if (this.material != DestinyMaterial.RESONITA) {
            return super.use(level, player, hand);
        }
        ItemStack stack = player.getItemInHand(hand);
        if (player.getCooldowns().isOnCooldown(stack)) {
            return InteractionResult.FAIL;
        }
        // The scan and the cooldown happen only on the server, but both sides return SUCCESS.
        if (level instanceof ServerLevel serverLevel) {
            resonanceScan(serverLevel, player);
            player.getCooldowns().addCooldown(stack, SCANNER_COOLDOWN_TICKS);
        }
        return InteractionResult.SUCCESS;
    }

    /**
     * Escaneo de resonancia: resalta con glow los minerales cercanos para ver
     * a través de la piedra, mediante block displays temporales que se retiran solos.
     */
    private static void resonanceScan(ServerLevel level, Player player) {
        BlockPos center = player.blockPosition();
        List<BlockPos> found = new ArrayList<>();
        // The scan checks a cube 21 blocks on each side, which is 9261 positions every time it is
        // used.
        for (BlockPos pos : BlockPos.betweenClosed(center.offset(-SCANNER_RADIUS, -SCANNER_RADIUS, -SCANNER_RADIUS),
                center.offset(SCANNER_RADIUS, SCANNER_RADIUS, SCANNER_RADIUS))) {
            if (level.getBlockState(pos).is(ConventionalBlockTags.ORES)) {
                // betweenClosed reuses one mutable position while it iterates, so each match must
                // be copied before it is stored.
                found.add(pos.immutable());
            }
        }
        // Sorting by squared distance puts the nearest ores first, so the 64-highlight cap keeps
        // the closest ones.
        found.sort(Comparator.comparingDouble(pos -> pos.distSqr(center)));

        // Pulso de resonancia en el jugador.
        level.playSound(null, center, ModSounds.RESONANCE_SCAN.value(), SoundSource.PLAYERS, 1.2F, 1.0F);
        level.playSound(null, center, SoundEvents.AMETHYST_BLOCK_RESONATE, SoundSource.PLAYERS, 1.0F, 0.6F);
        level.sendParticles(ParticleTypes.SONIC_BOOM, player.getX(), player.getY() + 1.0, player.getZ(), 1, 0.0, 0.0, 0.0, 0.0);
        // The ring has 24 particles spaced 15 degrees apart at a radius of 2.5 blocks around the
        // player's chest height.
        for (int ring = 0; ring < 24; ring++) {
            double angle = ring * Math.PI * 2.0 / 24;
            level.sendParticles(VisualEffects.dust(DestinyMaterial.RESONITA, 1.4F),
                    player.getX() + Math.cos(angle) * 2.5, player.getY() + 1.0, player.getZ() + Math.sin(angle) * 2.5,
                    1, 0.0, 0.0, 0.0, 0.0);
        }
        // The advancement is granted only when at least one ore was found and the user is a server
        // player.
        if (!found.isEmpty() && player instanceof ServerPlayer serverPlayer) {
            ModAdvancements.ability(serverPlayer, DestinyMaterial.RESONITA, ModAdvancements.Kind.PICKAXE);
        }

        // Marcadores con glow sobre los minerales más cercanos.
        List<Display.BlockDisplay> highlights = new ArrayList<>();
        for (BlockPos pos : found.subList(0, Math.min(found.size(), SCANNER_MAX_HIGHLIGHTS))) {
            Display.BlockDisplay display = EntityTypes.BLOCK_DISPLAY.create(level, EntitySpawnReason.TRIGGERED);
            // If the entity cannot be created, that ore is skipped and simply gets no highlight.
            if (display == null) continue;
            display.setBlockState(level.getBlockState(pos));
            display.setPos(pos.getX(), pos.getY(), pos.getZ());
            display.setGlowingTag(true);
            display.setGlowColorOverride(0x2EF2E0); // turquesa de la Resonita
            display.setBrightnessOverride(Brightness.FULL_BRIGHT);
            // Shifting by -0.005 and scaling by 1.01 makes the display span -0.005 to 1.005, so
            // its shell sits just outside the real block's faces.
            display.setTransformation(new Transformation(
                    new Vector3f(-0.005F, -0.005F, -0.005F), null, new Vector3f(1.01F, 1.01F, 1.01F), null));
            display.setNoGravity(true);
            level.addFreshEntity(display);
            highlights.add(display);
        }
        // The lambda keeps the list of displays it captured, so after 100 ticks exactly the
        // displays from this scan are removed.
        ServerScheduler.schedule(SCANNER_DURATION_TICKS, () -> highlights.forEach(Entity::discard));
    }
}
