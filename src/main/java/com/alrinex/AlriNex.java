/*
 * Mod entry point: on initialization it registers the content registries (sounds, blocks, items,
 * fusion items, menus, creative tab, world generation, networking), then the server scheduler and
 * the armor, tool, combat, mining, visual, fusion and bow ability systems. It also hooks player
 * joins so each player receives the guide book once.
 */
package com.alrinex;

import com.alrinex.ability.ArmorAbilities;
import com.alrinex.ability.BowAbilities;
import com.alrinex.ability.CombatAbilities;
import com.alrinex.ability.FusionAbilities;
import com.alrinex.ability.MiningAbilities;
import com.alrinex.ability.ServerScheduler;
import com.alrinex.ability.ToolAbilities;
import com.alrinex.ability.VisualEffects;
import com.alrinex.fusion.FusionItems;
import com.alrinex.network.ModNetworking;
import com.alrinex.registry.ModBlocks;
import com.alrinex.registry.ModCreativeTab;
import com.alrinex.registry.ModItems;
import com.alrinex.registry.ModMenus;
import com.alrinex.registry.ModSounds;
import com.alrinex.registry.ModWorldGen;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AlriNex implements ModInitializer {
    public static final String MOD_ID = "alrinex";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Builds identifiers in the mod namespace; for example, id("rose_quartz_hearts") gives
     * alrinex:rose_quartz_hearts.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    /**
     * Entity tag added to a player once they have received the guide book.
     */
    private static final String GUIDE_TAG = "alrinex.guide_received";

    @Override
    public void onInitialize() {
        ModSounds.register();
        ModBlocks.register();
        ModItems.register();
        FusionItems.register();
        ModMenus.register();
        ModCreativeTab.register();
        ModWorldGen.register();
        ModNetworking.register();

        ServerScheduler.register();
        ArmorAbilities.register();
        ToolAbilities.register();
        CombatAbilities.register();
        MiningAbilities.register();
        VisualEffects.register();
        FusionAbilities.register();
        BowAbilities.register();

        // Libro-guía: una vez por jugador, al primer acceso.
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            ServerPlayer player = handler.getPlayer();
            // addTag returns true only when the tag was newly added, so a returning player who
            // already carries the tag gets no second book.
            if (player.addTag(GUIDE_TAG)) {
                ItemStack book = new ItemStack(ModItems.GUIDE_BOOK);
                // If the inventory has no room, the book is dropped in the world at the player's
                // position instead.
                if (!player.getInventory().add(book)) {
                    player.spawnAtLocation(player.level(), book);
                }
            }
        });

        LOGGER.info("Piedras del Destino: 15 minerales cargados.");
    }
}
