package com.alrinex.ability;

import com.alrinex.material.DestinyMaterial;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** Brillo del arma de destino en la mano principal, cada 10 ticks. */
public final class ToolAbilities {
    private ToolAbilities() {
    }

    public static void register() {
        ServerTickEvents.START_SERVER_TICK.register(ToolAbilities::onServerTick);
    }

    private static void onServerTick(MinecraftServer server) {
        // Same cadence as the set dust in ArmorAbilities.
        if (ServerScheduler.currentTick() % 10 != 0) {
            return;
        }
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            // Los espectadores y los muertos no brillan.
            if (player.isSpectator() || !player.isAlive()) {
                continue;
            }
            DestinyMaterial weapon = AbilityUtil.heldWeapon(player);
            // No glow when the main hand holds no destiny weapon.
            if (weapon != null) {
                VisualEffects.ambientHeld(player, weapon);
            }
        }
    }
}
