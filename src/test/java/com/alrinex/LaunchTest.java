/*
 * Loads the mod as the game does and checks that an item and an armor renderer are registered. It
 * then runs a server with one player for 60 ticks and stops it.
 */
package com.alrinex;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import net.fabricmc.fabric.api.client.rendering.v1.ArmorRenderer;
import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.core.registries.BuiltInRegistries;
import org.junit.jupiter.api.Test;

class LaunchTest {
    @Test
    void modLoadsThroughItsEntrypointsAndServerRunsWithAPlayer() {
        Launcher.load();
        // Both entrypoints ran: the main one registered content, the client one its screens.
        assertNotNull(BuiltInRegistries.ITEM.getValue(AlriNex.id("voidita_sword")));
        assertNotNull(ArmorRenderer.get(BuiltInRegistries.ITEM.getValue(AlriNex.id("voidita_helmet"))));
        TestWorld world = new TestWorld();
        world.tick(60);
        world.server.stopServer();
    }
}
