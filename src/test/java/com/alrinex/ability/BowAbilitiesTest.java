package com.alrinex.ability;

import static com.alrinex.ability.VisualEffects.dust;
import static com.alrinex.material.DestinyMaterial.*;
import static net.minecraft.world.effect.MobEffects.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import com.alrinex.TestWorld;
import com.alrinex.material.DestinyMaterial;
import com.alrinex.registry.ModItems;
import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BowAbilitiesTest {
    final TestWorld w = new TestWorld();
    LivingEntity n, pig;

    @BeforeAll
    static void load() {
        Launcher.load();
    }

    AbstractArrow shoot(DestinyMaterial m) {
        ServerPlayer p = w.player;
        p.getAbilities().instabuild = true;
        p.setItemInHand(MAIN_HAND, new ItemStack(ModItems.set(m).bow()));
        p.gameMode.useItem(p, w.level(), p.getMainHandItem(), MAIN_HAND);
        w.tick(20);
        p.releaseUsingItem();
        return (AbstractArrow) w.level().getEntities().stream()
                .filter(e -> e instanceof AbstractArrow && e.tickCount == 0).findFirst().get();
    }

    LivingEntity hit(DestinyMaterial m, float hp) {
        w.level().getEntities().stream().filter(e -> e != w.player).forEach(Entity::discard);
        LivingEntity t = z(0.5, 4);
        t.setHealth(hp);
        n = z(2.5, 4);
        pig = w.spawn(EntityTypes.PIG, -1.5, w.player.getY(), 4);
        shoot(m);
        w.tick(1);
        return t;
    }

    LivingEntity z(double x, double z) {
        return w.spawn(EntityTypes.ZOMBIE, x, w.player.getY(), z);
    }

    static int amp(LivingEntity e, Holder<MobEffect> h) {
        return e.hasEffect(h) ? e.getEffect(h).getAmplifier() : -1;
    }

    @Test
    void releasedBowShootsTaggedArrowThatTrailsHitsAndRewards() {
        LivingEntity z = z(0.5, 12);
        AbstractArrow a = shoot(VOIDITA);
        assertEquals(5.0, a.getBaseDamage(), 1e-9);
        assertTrue(a.entityTags().contains("alrinex.bow.voidita"));
        w.tick(1);
        assertEquals(1, w.particles(dust(VOIDITA, 0.9F)));
        w.tick(5);
        assertTrue(z.getHealth() < 20 && a.isRemoved());
        assertEquals(1, amp(z, WITHER));
        assertEquals(0, amp(z, DARKNESS));
        assertEquals(1, w.particles(dust(VOIDITA, 1.4F)));
        assertTrue(w.hasAdvancement("arquero_del_destino") && w.hasAdvancement("habilidad_voidita_arco"));
    }

    @Test
    void celestitaFliesWithoutGravityAndCobaltitaShootsHarderWithoutSpread() {
        AbstractArrow c = shoot(CELESTITA);
        w.tick(3);
        assertEquals(0, c.getDeltaMovement().y, 0.06);
        var v = shoot(COBALTITA_INFERNAL).getDeltaMovement();
        assertEquals(0, v.x, 1e-9);
        assertEquals(0, v.y, 1e-9);
        assertEquals(4.2, v.z, 1e-5);
    }

    @Test
    void trailDropsLandedDeadUntaggedAndOldArrows() {
        BlockPos b = w.player.blockPosition().offset(0, 1, 2);
        w.level().setBlock(b, Blocks.STONE.defaultBlockState(), 3);
        shoot(PIRITA_SOLAR);
        w.tick(3);
        w.level().removeBlock(b, false);
        shoot(JADEITITA).discard();
        shoot(RESONITA).removeTag("alrinex.bow.resonita");
        w.tick(3);
        for (DestinyMaterial m : new DestinyMaterial[] {PIRITA_SOLAR, JADEITITA, RESONITA})
            assertEquals(0, w.particles(dust(m, 0.9F)));
        shoot(CELESTITA);
        w.tick(230);
        assertEquals(200, w.particles(dust(CELESTITA, 0.9F)));
    }

    @Test
    void eachMaterialAppliesItsHitEffect() {
        ServerPlayer p = w.player;
        LivingEntity t = hit(INFERNALITA, 20);
        assertTrue(t.isOnFire() && n.isOnFire() && n.getHealth() < 20);
        assertEquals(pig.getMaxHealth(), pig.getHealth());
        hit(ASTRALIA, 20);
        assertTrue(n.getHealth() < 20);
        assertEquals(pig.getMaxHealth(), pig.getHealth());
        assertEquals(1, amp(hit(COBALTITA_INFERNAL, 20), SLOWNESS));
        assertEquals(0, amp(hit(CARMESITA, 20), WITHER));
        assertTrue(hit(IGNICITA, 20).isOnFire());
        assertEquals(1, amp(hit(JADEITITA, 20), POISON));
        assertEquals(0, amp(hit(PIRITA_SOLAR, 20), BLINDNESS));
        assertEquals(0, amp(hit(CELESTITA, 20), GLOWING));
        assertEquals(0, amp(hit(RESONITA, 20), LEVITATION));
        t = hit(AZULEDRA, 20);
        t.getAttribute(Attributes.ARMOR).setBaseValue(10);
        assertEquals(6, t.getArmorValue());
        hit(UMBRALITA, 20);
        assertEquals(0, amp(p, INVISIBILITY));
        p.setHealth(10);
        t = hit(CUARZO_ROSA, 20);
        assertEquals(10 + (20 - t.getHealth()) * 0.2F, p.getHealth(), 1e-4);
        t = hit(MAGMATITA_VOID, 20);
        assertTrue(t.getDeltaMovement().z > 1);
        assertEquals(4, amp(t, SLOWNESS));
        // Borealita's arrow leaves a full-health zombie just above 25%, one at 18 below it.
        assertTrue(hit(BOREALITA_VACIO, 20).getHealth() > 5);
        assertFalse(hit(BOREALITA_VACIO, 18).isAlive());
    }

    @Test
    void blockedHitsDoNothingAndOwnerlessArrowsSkipShooterEffects() {
        LivingEntity z = z(0.5, 4);
        z.setItemInHand(MAIN_HAND, new ItemStack(Items.SHIELD));
        z.startUsingItem(MAIN_HAND);
        shoot(VOIDITA);
        w.tick(1);
        assertEquals(-1, amp(z, WITHER));
        assertEquals(0, w.particles(dust(VOIDITA, 1.4F)));
        z.discard();
        z = z(0.5, 12);
        z.setHealth(18);
        AbstractArrow a = shoot(BOREALITA_VACIO);
        w.tick(1);
        a.setOwner(null);
        w.tick(5);
        assertTrue(z.isAlive() && z.getHealth() < 5);
        assertEquals(1, w.particles(dust(BOREALITA_VACIO, 1.4F)));
        assertFalse(w.hasAdvancement("arquero_del_destino"));
    }
}
