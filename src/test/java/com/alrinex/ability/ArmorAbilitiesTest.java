/*
 * Exercises the per-set armor passives on a TestWorld. It covers effects applied on tick,
 * Borealita repair, the Pirita Solar light block, reactions to damage, and the flourish when
 * pieces and full sets are put on. Each test wears a set, ticks the world or hurts the player,
 * then checks effects, attributes, blocks, particles, sounds and advancements.
 */
package com.alrinex.ability;

import static com.alrinex.material.DestinyMaterial.*;
import static net.minecraft.world.effect.MobEffects.*;
import static org.junit.jupiter.api.Assertions.*;

import com.alrinex.AlriNex;
import com.alrinex.TestWorld;
import com.alrinex.material.DestinyMaterial;
import com.alrinex.registry.ModItems;
import com.alrinex.registry.ModSounds;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LightBlock;
import org.junit.jupiter.api.Test;

class ArmorAbilitiesTest {
    final TestWorld world = new TestWorld();
    final ServerPlayer player = world.player;
    final ServerLevel level = world.level();

    boolean armorAbilityEarned(DestinyMaterial material) {
        return world.hasAdvancement("habilidad_" + material.id() + "_armadura");
    }

    boolean hurt(DamageSource s, float a) {
        // Clearing invulnerableTime lets hits in quick succession land, and health 20 gives every
        // hit the same start. Returns whether hurtServer accepted the damage.
        player.invulnerableTime = 0;
        player.setHealth(20);
        return player.hurtServer(player.level(), s, a);
    }

    @Test
    void fullSetPassivesRunOnTheServerTick() {
        world.wear(AZULEDRA);
        // Ten ticks reach the tick on which the set dust is played.
        world.tick(10);
        assertEquals(1, player.getEffect(HASTE).getAmplifier());
        assertTrue(world.particles(VisualEffects.dust(AZULEDRA, 0.9f)) > 0);
        world.wear(COBALTITA_INFERNAL);
        player.setSprinting(true);
        // Sprinting on the plain floor gives no speed; Speed appears only once soul sand is under
        // the player.
        world.tick(1);
        assertFalse(player.hasEffect(SPEED));
        // The block under a player standing at y 65.
        level.setBlock(new BlockPos(0, 64, 0), Blocks.SOUL_SAND.defaultBlockState(), 3);
        world.tick(1);
        // Amplifier 2 is Speed III.
        assertTrue(player.getEffect(SPEED).getAmplifier() == 2 && armorAbilityEarned(COBALTITA_INFERNAL));
        world.wear(CELESTITA);
        player.fallDistance = 3;
        // Sneaking while falling three blocks must withhold slow falling; the next tick without
        // sneaking grants it, along with Jump Boost II.
        player.setShiftKeyDown(true);
        world.tick(1);
        assertFalse(player.hasEffect(SLOW_FALLING));
        player.setShiftKeyDown(false);
        world.tick(1);
        assertTrue(player.hasEffect(SLOW_FALLING) && player.getEffect(JUMP_BOOST).getAmplifier() == 1);
        world.wear(INFERNALITA);
        player.igniteForSeconds(5);
        world.tick(1);
        assertTrue(!player.isOnFire() && player.hasEffect(FIRE_RESISTANCE));
        // Lava in the player's block for four ticks must show lava particles; it is cleared
        // afterwards so later sets don't stand in lava.
        level.setBlock(player.blockPosition(), Blocks.LAVA.defaultBlockState(), 3);
        world.tick(4);
        assertTrue(world.particles(ParticleTypes.LAVA) > 0);
        level.setBlock(player.blockPosition(), Blocks.AIR.defaultBlockState(), 3);
        world.wear(JADEITITA);
        player.addEffect(new MobEffectInstance(POISON, 200, 0));
        player.addEffect(new MobEffectInstance(SLOWNESS, 200, 0));
        world.tick(1);
        assertFalse(player.hasEffect(POISON) || player.hasEffect(SLOWNESS));
        world.wear(RESONITA);
        player.addEffect(new MobEffectInstance(LEVITATION, 200, 0));
        world.tick(1);
        assertTrue(!player.hasEffect(LEVITATION) && player.hasEffect(NIGHT_VISION) && armorAbilityEarned(RESONITA));
        world.wear(CUARZO_ROSA);
        world.tick(1);
        // 28 is above the base 20, so health holds at 28 a tick later only because the Cuarzo Rosa
        // set raises max health.
        player.setHealth(28);
        world.tick(1);
        assertTrue(player.getHealth() == 28 && player.hasEffect(REGENERATION) && armorAbilityEarned(CUARZO_ROSA));
        world.wear(MAGMATITA_VOID);
        // Swapping the set away drops the extra health, so the player is back at 20 after one
        // tick.
        world.tick(1);
        var kb = player.getAttribute(Attributes.KNOCKBACK_RESISTANCE);
        var anchor = AlriNex.id("void_magma_anchor");
        assertTrue(player.getHealth() == 20 && kb.hasModifier(anchor));
        // A spectator loses the knockback anchor while still wearing the set.
        player.gameMode.setSpectator(true);
        world.tick(1);
        assertFalse(kb.hasModifier(anchor));
        player.gameMode.setSpectator(false);
        world.tick(1);
        // A dead player loses it as well.
        player.setHealth(0);
        world.tick(1);
        assertFalse(kb.hasModifier(anchor));
    }

    @Test
    void borealitaRepairsAtNightOrInTheEnd() {
        world.wear(BOREALITA_VACIO);
        ItemStack h = player.getItemBySlot(EquipmentSlot.HEAD);
        h.setDamageValue(5);
        // Forty daytime ticks in the Overworld repair nothing. At day time 14000, forty ticks
        // repair one point.
        world.tick(40);
        assertEquals(5, h.getDamageValue());
        level.setDayTime(14000);
        world.tick(40);
        assertTrue(h.getDamageValue() == 4 && armorAbilityEarned(BOREALITA_VACIO));
        level.setDayTime(1000);
        // In the End, with day time back at 1000, forty ticks repair one more point.
        player.teleportTo(world.server.getLevel(Level.END), 0.5, 65, 0.5, Set.of(), 0, 0, true);
        world.tick(40);
        assertEquals(3, h.getDamageValue());
    }

    @Test
    void sunPyriteLightFollowsAndIsRemoved() {
        // For a player at 0, 65, 0, e is the block above the feet, f is the feet block and e2 is e
        // moved two blocks along x.
        BlockPos e = new BlockPos(0, 66, 0), f = e.below(), e2 = new BlockPos(2, 66, 0);
        world.wear(PIRITA_SOLAR);
        world.tick(2);
        assertEquals(13, level.getBlockState(e).getValue(LightBlock.LEVEL));
        // When stone takes e, the light moves down to f instead of replacing the stone.
        level.setBlock(e, Blocks.STONE.defaultBlockState(), 3);
        world.tick(2);
        assertTrue(level.getBlockState(e).is(Blocks.STONE) && level.getBlockState(f).is(Blocks.LIGHT));
        // Moving two blocks along x moves the light with the player and clears the old one.
        player.setPos(2.5, 65, 0.5);
        world.tick(2);
        assertTrue(level.getBlockState(f).isAir() && level.getBlockState(e2).is(Blocks.LIGHT));
        // Taking off one piece breaks the set, and the light is gone within two ticks.
        player.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
        world.tick(2);
        assertTrue(level.getBlockState(e2).isAir());
        world.wear(PIRITA_SOLAR);
        world.tick(2);
        // Stopping the server also clears the light.
        world.server.stopServer();
        assertTrue(level.getBlockState(e2).isAir());
        // A second world checks that a disconnect clears the light too.
        TestWorld v = new TestWorld();
        v.wear(PIRITA_SOLAR);
        v.tick(2);
        v.server.disconnect(v.player);
        assertTrue(v.level().getBlockState(e).isAir());
    }

    @Test
    void damageReactionsOfTheSets() {
        var z = world.spawn(EntityTypes.ZOMBIE, 2, 65, 0.5);
        var a = EntityTypes.ARROW.create(level, EntitySpawnReason.TRIGGERED);
        a.setOwner(z);
        var ds = level.damageSources();
        world.wear(IGNICITA);
        int hit = 0;
        // Of forty arrow hits, more than 5 and fewer than 35 must land, so Ignicita turns some
        // ranged hits away but not all; a melee hit still lands.
        for (int i = 0; i < 40; i++) {
            hit += hurt(ds.arrow(a, z), 1) ? 1 : 0;
        }
        assertTrue(hit > 5 && hit < 35 && hurt(ds.mobAttack(z), 1) && armorAbilityEarned(IGNICITA));
        world.wear(INFERNALITA);
        player.igniteForSeconds(5);
        // Fire damage is refused and the flames go out, while the melee attacker is set alight.
        assertFalse(hurt(ds.onFire(), 4) || player.isOnFire());
        assertTrue(hurt(ds.mobAttack(z), 2) && z.isOnFire());
        world.wear(PIRITA_SOLAR);
        hurt(ds.mobAttack(z), 2);
        assertTrue(z.hasEffect(BLINDNESS));
        world.wear(MAGMATITA_VOID);
        // An arrow hit must not move the zombie. A melee hit pushes it toward +x, away from the
        // player, because the zombie stands at x 2.
        hurt(ds.arrow(a, z), 2);
        assertEquals(0, z.getDeltaMovement().x);
        hurt(ds.mobAttack(z), 2);
        assertTrue(z.getDeltaMovement().x > 0 && armorAbilityEarned(MAGMATITA_VOID));
        world.wear(UMBRALITA);
        // A 3-damage hit does not grant Umbralita's invisibility.
        hurt(ds.mobAttack(z), 3);
        assertFalse(player.hasEffect(INVISIBILITY));
        // 35 leaves 7 through the set's armor: a heavy hit.
        hurt(ds.mobAttack(z), 35);
        // The heavy hit gives invisibility and exactly one large smoke burst.
        assertTrue(player.removeEffect(INVISIBILITY) && world.particles(ParticleTypes.LARGE_SMOKE) == 1);
        var q = world.server.join("Q" + player.getScoreboardName());
        // Right after the heavy hit, a 3-damage attack from a second player who is falling grants
        // nothing; 200 ticks later the same attack does.
        q.fallDistance = 1;
        q.setOnGround(false);
        hurt(ds.playerAttack(q), 3);
        assertFalse(player.hasEffect(INVISIBILITY));
        world.tick(200);
        hurt(ds.playerAttack(q), 3);
        assertTrue(player.hasEffect(INVISIBILITY));
        world.wear(VOIDITA);
        // With Voidita, fall damage is refused and a 15-damage hit lands.
        assertFalse(hurt(ds.fall(), 10));
        assertTrue(hurt(ds.mobAttack(z), 15));
        // In the End a 17-damage hit lands. In the Overworld the same hit is refused and moves the
        // player away, and the next one lands.
        player.teleportTo(world.server.getLevel(Level.END), 0.5, 65, 0.5, Set.of(), 0, 0, true);
        assertTrue(hurt(ds.mobAttack(z), 17));
        player.teleportTo(world.server.overworld(), 0.5, 65, 0.5, Set.of(), 0, 0, true);
        assertFalse(hurt(ds.mobAttack(z), 17));
        assertTrue(player.getX() != 0.5 && armorAbilityEarned(VOIDITA));
        assertTrue(hurt(ds.mobAttack(z), 17));
        // Below the world, one tick brings the player back to y 65 with slow falling.
        player.setPos(0.5, -80, 0.5);
        world.tick(1);
        assertTrue(player.getY() == 65 && player.hasEffect(SLOW_FALLING));
    }

    @Test
    void equippingPlaysFlourishAndSetCompletion() {
        // One helmet plays 1.2-scale dust at y 66.7, then an end rod particle and the amethyst
        // chime.
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.set(AZULEDRA).armorPieces().get(0)));
        assertEquals(VisualEffects.dust(AZULEDRA, 1.2f), level.particles.get(0).options());
        assertEquals(66.7, level.particles.get(0).y(), 1e-9);
        assertEquals(ParticleTypes.END_ROD, level.particles.get(1).options());
        assertEquals(SoundEvents.AMETHYST_BLOCK_CHIME, level.sounds.get(0).sound());
        world.wear(AZULEDRA);
        // Completing the set plays the completion sound last.
        assertEquals(ModSounds.SET_COMPLETE.value(), level.sounds.get(level.sounds.size() - 1).sound());
        world.wear(AZULEDRA);
        // Two full wears of Azuledra give one totem burst in all. Breaking the set with another
        // helmet and completing it again adds a second burst.
        assertEquals(1, world.particles(ParticleTypes.TOTEM_OF_UNDYING));
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.set(VOIDITA).armorPieces().get(0)));
        assertEquals(1, world.particles(ParticleTypes.TOTEM_OF_UNDYING));
        world.wear(AZULEDRA);
        assertEquals(2, world.particles(ParticleTypes.TOTEM_OF_UNDYING));
    }
}
