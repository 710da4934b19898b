package com.alrinex.ability;

import com.alrinex.item.DestinyPickaxeItem;
import com.alrinex.material.DestinyMaterial;
import com.alrinex.registry.ModAdvancements;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/** Minado en área del pico de Voidita: 3x3 en el plano que mira el jugador. */
public final class MiningAbilities {
    /** True while the area is being broken, so those blocks do not start another area. */
    private static boolean areaMining;

    private MiningAbilities() {
    }

    public static void register() {
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            // Only a server player has gameMode, so client worlds and other players never mine an
            // area.
            if (areaMining || !(world instanceof ServerLevel) || !(player instanceof ServerPlayer serverPlayer)) {
                return;
            }
            ItemStack tool = player.getMainHandItem();
            // The event fires after the center block is already broken, so only the eight around
            // it are left.
            if (tool.getItem() instanceof DestinyPickaxeItem pickaxe && pickaxe.material() == DestinyMaterial.VOIDITA) {
                mineArea(serverPlayer, tool, pos);
            }
        });
    }

    private static void mineArea(ServerPlayer player, ItemStack tool, BlockPos center) {
        // The look vector's largest component picks the plane: vertical look gives a horizontal
        // square, otherwise the square faces the X or Z axis the player looks along.
        Vec3 look = player.getLookAngle();
        // Ties never count as vertical: y must be strictly larger than both x and z. If x equals
        // z, alongX is false, so a look of (0.6, 0.2, 0.6) gives a square in the X-Y plane.
        boolean vertical = Math.abs(look.y) > Math.abs(look.x) && Math.abs(look.y) > Math.abs(look.z);
        boolean alongX = Math.abs(look.x) > Math.abs(look.z);
        boolean broke = false;
        areaMining = true;
        try {
            for (int a = -1; a <= 1; a++) {
                for (int b = -1; b <= 1; b++) {
                    // The center is skipped because the player's own break already removed it.
                    if (a == 0 && b == 0) {
                        continue;
                    }
                    BlockPos pos = vertical ? center.offset(a, 0, b)
                            : alongX ? center.offset(0, a, b) : center.offset(a, b, 0);
                    BlockState state = player.level().getBlockState(pos);
                    // Only blocks this pickaxe is the right tool for break, as mined by the player.
                    if (!state.isAir() && tool.isCorrectToolForDrops(state)) {
                        // Each block goes through the player's normal break path, and broke
                        // becomes true if any one of them was destroyed.
                        broke |= player.gameMode.destroyBlock(pos);
                    }
                }
            }
        } finally {
            // Resetting in finally keeps one failed break from leaving the flag set, which would
            // stop every later area.
            areaMining = false;
        }
        // The advancement needs at least one extra block broken, not just the center.
        if (broke) {
            ModAdvancements.ability(player, DestinyMaterial.VOIDITA, ModAdvancements.Kind.PICKAXE);
        }
    }
}
