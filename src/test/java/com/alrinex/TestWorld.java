/*
 * Builds a fresh server with one joined player and gives shortcuts for ticking it, dressing the
 * player, spawning entities and reading advancements, sounds and particles. Tests create one per
 * case and assert against its level and player.
 */
package com.alrinex;

import com.alrinex.material.DestinyMaterial;
import com.alrinex.registry.ModBlocks;
import com.alrinex.registry.ModItems;

import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

/** A stand-in server started after the mod loaded, with one player online, as the game runs it. */
public final class TestWorld {
    /**
     * wear maps list index 0 to the head and index 3 to the feet.
     */
    private static final EquipmentSlot[] ARMOR = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
    /**
     * Shared by all instances and never reset, so names keep rising within one run: Tester1,
     * Tester2 and so on.
     */
    private static int players;

    public final MinecraftServer server = new MinecraftServer();
    // A new name per world, so the mod's per-player state never carries over between tests.
    public final ServerPlayer player = server.join("Tester" + ++players);

    public ServerLevel level() {
        return player.level();
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tickServer();
        }
    }

    /**
     * Needs at least four items: a shorter list throws on get, and extra items are ignored.
     */
    public void wear(List<Item> pieces) {
        for (int i = 0; i < 4; i++) {
            player.setItemSlot(ARMOR[i], new ItemStack(pieces.get(i)));
        }
    }

    public void wear(DestinyMaterial material) {
        wear(ModItems.set(material).armorPieces());
    }

    /** The first ore block of a material. */
    public static Block ore(DestinyMaterial material) {
        // Takes whatever the map's iterator gives first; a material with no ores throws
        // NoSuchElementException.
        return ModBlocks.ores(material).values().iterator().next();
    }

    public <T extends LivingEntity> T spawn(EntityType<T> type, double x, double y, double z) {
        // The position is set before the entity is added, so it enters the level at x, y, z.
        T entity = type.create(level(), EntitySpawnReason.TRIGGERED);
        entity.setPos(x, y, z);
        level().addFreshEntity(entity);
        return entity;
    }

    public boolean hasAdvancement(String path) {
        // Looks up destino/<path> through AlriNex.id; getOrStartProgress creates empty progress if
        // the player has none yet.
        return player.getAdvancements().getOrStartProgress(server.getAdvancements().get(AlriNex.id("destino/" + path))).isDone();
    }

    public long sounds(SoundEvent sound) {
        // Matches by identity, so only the very same SoundEvent instance counts.
        return level().sounds.stream().filter(s -> s.sound() == sound).count();
    }

    public long particles(ParticleOptions options) {
        // Unlike sounds, particles match by equals, so an equal options value built afresh still
        // counts.
        return level().particles.stream().filter(p -> p.options().equals(options)).count();
    }
}
