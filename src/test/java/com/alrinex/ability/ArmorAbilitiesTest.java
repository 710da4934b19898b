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
    final TestWorld w = new TestWorld();
    final ServerPlayer p = w.player;

    boolean adv(DestinyMaterial m) {
        return w.hasAdvancement("habilidad_" + m.id() + "_armadura");
    }

    boolean hurt(DamageSource s, float a) {
        p.invulnerableTime = 0;
        p.setHealth(20);
        return p.hurtServer(p.level(), s, a);
    }

    @Test
    void fullSetPassivesRunOnTheServerTick() {
        w.wear(AZULEDRA);
        w.tick(10);
        assertEquals(1, p.getEffect(HASTE).getAmplifier());
        assertTrue(w.particles(VisualEffects.dust(AZULEDRA, 0.9f)) > 0);
        w.wear(COBALTITA_INFERNAL);
        p.setSprinting(true);
        w.tick(1);
        assertFalse(p.hasEffect(SPEED));
        w.level().setBlock(new BlockPos(0, 64, 0), Blocks.SOUL_SAND.defaultBlockState(), 3);
        w.tick(1);
        assertTrue(p.getEffect(SPEED).getAmplifier() == 2 && adv(COBALTITA_INFERNAL));
        w.wear(CELESTITA);
        p.fallDistance = 3;
        p.setShiftKeyDown(true);
        w.tick(1);
        assertFalse(p.hasEffect(SLOW_FALLING));
        p.setShiftKeyDown(false);
        w.tick(1);
        assertTrue(p.hasEffect(SLOW_FALLING) && p.getEffect(JUMP_BOOST).getAmplifier() == 1);
        w.wear(INFERNALITA);
        p.igniteForSeconds(5);
        w.tick(1);
        assertTrue(!p.isOnFire() && p.hasEffect(FIRE_RESISTANCE));
        w.level().setBlock(p.blockPosition(), Blocks.LAVA.defaultBlockState(), 3);
        w.tick(4);
        assertTrue(w.particles(ParticleTypes.LAVA) > 0 && p.getHealth() == 20);
        w.level().setBlock(p.blockPosition(), Blocks.AIR.defaultBlockState(), 3);
        w.wear(JADEITITA);
        p.addEffect(new MobEffectInstance(POISON, 200, 0));
        p.addEffect(new MobEffectInstance(SLOWNESS, 200, 0));
        w.tick(1);
        assertFalse(p.hasEffect(POISON) || p.hasEffect(SLOWNESS));
        w.wear(RESONITA);
        p.addEffect(new MobEffectInstance(LEVITATION, 200, 0));
        w.tick(1);
        assertTrue(!p.hasEffect(LEVITATION) && p.hasEffect(NIGHT_VISION) && adv(RESONITA));
        w.wear(CUARZO_ROSA);
        w.tick(1);
        p.setHealth(28);
        w.tick(1);
        assertTrue(p.getHealth() == 28 && p.hasEffect(REGENERATION) && adv(CUARZO_ROSA));
        w.wear(MAGMATITA_VOID);
        w.tick(1);
        var kb = p.getAttribute(Attributes.KNOCKBACK_RESISTANCE);
        assertTrue(p.getHealth() == 20 && kb.hasModifier(AlriNex.id("void_magma_anchor")));
        p.gameMode.setSpectator(true);
        w.tick(1);
        assertFalse(kb.hasModifier(AlriNex.id("void_magma_anchor")));
        p.gameMode.setSpectator(false);
        w.tick(1);
        p.setHealth(0);
        w.tick(1);
        assertFalse(kb.hasModifier(AlriNex.id("void_magma_anchor")));
    }

    @Test
    void borealitaRepairsAtNightOrInTheEnd() {
        w.wear(BOREALITA_VACIO);
        ItemStack h = p.getItemBySlot(EquipmentSlot.HEAD), c = p.getItemBySlot(EquipmentSlot.CHEST);
        h.setDamageValue(5);
        c.setDamageValue(5);
        w.tick(40);
        assertEquals(5, h.getDamageValue());
        w.level().setDayTime(14000);
        w.tick(40);
        assertTrue(h.getDamageValue() == 4 && c.getDamageValue() == 4 && adv(BOREALITA_VACIO));
        w.level().setDayTime(1000);
        p.teleportTo(w.server.getLevel(Level.END), 0.5, 65, 0.5, Set.of(), 0, 0, true);
        w.tick(40);
        assertEquals(3, h.getDamageValue());
    }

    @Test
    void sunPyriteLightFollowsAndIsRemoved() {
        var l = w.level();
        BlockPos e = new BlockPos(0, 66, 0), f = e.below(), e2 = new BlockPos(2, 66, 0);
        w.wear(PIRITA_SOLAR);
        w.tick(2);
        assertEquals(13, l.getBlockState(e).getValue(LightBlock.LEVEL));
        l.setBlock(e, Blocks.STONE.defaultBlockState(), 3);
        w.tick(2);
        assertTrue(l.getBlockState(e).is(Blocks.STONE) && l.getBlockState(f).is(Blocks.LIGHT));
        p.setPos(2.5, 65, 0.5);
        w.tick(2);
        assertTrue(l.getBlockState(f).isAir() && l.getBlockState(e2).is(Blocks.LIGHT));
        p.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
        w.tick(2);
        assertTrue(l.getBlockState(e2).isAir());
        w.wear(PIRITA_SOLAR);
        w.tick(2);
        w.server.stopServer();
        assertTrue(l.getBlockState(e2).isAir());
        TestWorld v = new TestWorld();
        v.wear(PIRITA_SOLAR);
        v.tick(2);
        v.server.disconnect(v.player);
        assertTrue(v.level().getBlockState(e).isAir());
    }

    @Test
    void damageReactionsOfTheSets() {
        var z = w.spawn(EntityTypes.ZOMBIE, 2, 65, 0.5);
        var a = EntityTypes.ARROW.create(w.level(), EntitySpawnReason.TRIGGERED);
        a.setOwner(z);
        var ds = w.level().damageSources();
        w.wear(IGNICITA);
        int hit = 0;
        for (int i = 0; i < 40; i++) {
            hit += hurt(ds.arrow(a, z), 1) ? 1 : 0;
        }
        assertTrue(hit > 5 && hit < 35 && hurt(ds.mobAttack(z), 1) && adv(IGNICITA));
        w.wear(INFERNALITA);
        p.igniteForSeconds(5);
        assertFalse(hurt(ds.onFire(), 4) || p.isOnFire());
        assertTrue(hurt(ds.mobAttack(z), 2) && z.isOnFire());
        w.wear(PIRITA_SOLAR);
        hurt(ds.mobAttack(z), 2);
        assertTrue(z.hasEffect(BLINDNESS));
        w.wear(MAGMATITA_VOID);
        hurt(ds.arrow(a, z), 2);
        assertEquals(0, z.getDeltaMovement().x);
        hurt(ds.mobAttack(z), 2);
        assertTrue(z.getDeltaMovement().x > 0 && adv(MAGMATITA_VOID));
        w.wear(UMBRALITA);
        hurt(ds.mobAttack(z), 3);
        assertFalse(p.hasEffect(INVISIBILITY));
        // 35 leaves 7 through the set's armor: a heavy hit.
        hurt(ds.mobAttack(z), 35);
        assertTrue(p.removeEffect(INVISIBILITY) && w.particles(ParticleTypes.LARGE_SMOKE) == 1);
        var q = w.server.join("Q" + p.getScoreboardName());
        q.fallDistance = 1;
        q.setOnGround(false);
        hurt(ds.playerAttack(q), 3);
        assertFalse(p.hasEffect(INVISIBILITY));
        w.tick(200);
        hurt(ds.playerAttack(q), 3);
        assertTrue(p.hasEffect(INVISIBILITY));
        w.wear(VOIDITA);
        assertFalse(hurt(ds.fall(), 10));
        assertTrue(hurt(ds.mobAttack(z), 15));
        p.teleportTo(w.server.getLevel(Level.END), 0.5, 65, 0.5, Set.of(), 0, 0, true);
        assertTrue(hurt(ds.mobAttack(z), 17));
        p.teleportTo(w.server.overworld(), 0.5, 65, 0.5, Set.of(), 0, 0, true);
        assertFalse(hurt(ds.mobAttack(z), 17));
        assertTrue(p.getHealth() == 20 && p.getX() != 0.5 && adv(VOIDITA));
        assertTrue(hurt(ds.mobAttack(z), 17));
        p.setPos(0.5, -80, 0.5);
        w.tick(1);
        assertTrue(p.getY() == 65 && p.hasEffect(SLOW_FALLING));
    }

    @Test
    void equippingPlaysFlourishAndSetCompletion() {
        var l = w.level();
        p.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.set(AZULEDRA).armorPieces().get(0)));
        assertEquals(VisualEffects.dust(AZULEDRA, 1.2f), l.particles.get(0).options());
        assertEquals(66.7, l.particles.get(0).y(), 1e-9);
        assertEquals(ParticleTypes.END_ROD, l.particles.get(1).options());
        assertEquals(SoundEvents.AMETHYST_BLOCK_CHIME, l.sounds.get(0).sound());
        w.wear(AZULEDRA);
        assertEquals(ModSounds.SET_COMPLETE.value(), l.sounds.get(l.sounds.size() - 1).sound());
        w.wear(AZULEDRA);
        assertEquals(1, w.particles(ParticleTypes.TOTEM_OF_UNDYING));
        p.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.set(VOIDITA).armorPieces().get(0)));
        assertEquals(SoundEvents.ENDERMAN_TELEPORT, l.sounds.get(l.sounds.size() - 1).sound());
        assertTrue(w.particles(ParticleTypes.REVERSE_PORTAL) == 1 && w.particles(ParticleTypes.TOTEM_OF_UNDYING) == 1);
        w.wear(AZULEDRA);
        assertEquals(2, w.particles(ParticleTypes.TOTEM_OF_UNDYING));
    }
}
