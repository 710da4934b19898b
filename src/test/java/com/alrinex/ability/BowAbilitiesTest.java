/*
 * Tests the destiny bows: shooting, arrow flight, the particle trail and each material's hit
 * effect. shoot puts a material's bow in the player's hand in creative, draws it for 20 ticks,
 * releases it and returns the arrow spawned that tick. hit clears every other entity, then places
 * a target zombie 4 blocks ahead with the given health, a second zombie beside it and a pig on the
 * other side. It then shoots and ticks once.
 */
package com.alrinex.ability;

import static com.alrinex.ability.VisualEffects.dust;
import static com.alrinex.material.DestinyMaterial.*;
import static net.minecraft.world.effect.MobEffects.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static org.junit.jupiter.api.Assertions.*;

import com.alrinex.TestWorld;
import com.alrinex.material.DestinyMaterial;
import com.alrinex.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class BowAbilitiesTest {
    final TestWorld world = new TestWorld();
    final ServerPlayer player = world.player;
    LivingEntity neighbour, pig;

    AbstractArrow shoot(DestinyMaterial material) {
        // instabuild lets the bow fire without arrows in the inventory.
        player.getAbilities().instabuild = true;
        player.setItemInHand(MAIN_HAND, new ItemStack(ModItems.set(material).bow()));
        player.gameMode.useItem(player, world.level(), player.getMainHandItem(), MAIN_HAND);
        world.tick(20);
        player.releaseUsingItem();
        return (AbstractArrow) world.level().getEntities().stream()
                .filter(e -> e instanceof AbstractArrow && e.tickCount == 0).findFirst().get();
    }

    LivingEntity hit(DestinyMaterial material, float health) {
        // Earlier arrows and mobs are discarded, so they don't hit or get counted again.
        world.level().getEntities().stream().filter(e -> e != player).forEach(Entity::discard);
        LivingEntity t = zombieAt(0.5, 4);
        t.setHealth(health);
        neighbour = zombieAt(2.5, 4);
        pig = world.spawn(EntityTypes.PIG, -1.5, player.getY(), 4);
        shoot(material);
        world.tick(1);
        return t;
    }

    LivingEntity zombieAt(double x, double z) {
        return world.spawn(EntityTypes.ZOMBIE, x, player.getY(), z);
    }

    static int amplifier(LivingEntity e, Holder<MobEffect> h) {
        // -1 means no effect, which keeps it apart from amplifier 0 (level I).
        return e.hasEffect(h) ? e.getEffect(h).getAmplifier() : -1;
    }

    @Test
    void releasedBowShootsArrowThatHitsAndRewards() {
        // The zombie stands 12 blocks ahead. The Voidita arrow has base damage 5, and six ticks
        // later the target has Wither II, Darkness I, one impact dust burst, and both advancements
        // are earned.
        LivingEntity t = zombieAt(0.5, 12);
        AbstractArrow a = shoot(VOIDITA);
        assertEquals(5.0, a.getBaseDamage(), 1e-9);
        world.tick(6);
        assertEquals(1, amplifier(t, WITHER));
        assertEquals(0, amplifier(t, DARKNESS));
        assertEquals(1, world.particles(dust(VOIDITA, 1.4F)));
        assertTrue(world.hasAdvancement("arquero_del_destino") && world.hasAdvancement("habilidad_voidita_arco"));
    }

    @Test
    void celestitaFliesWithoutGravityAndCobaltitaShootsHarderWithoutSpread() {
        AbstractArrow a = shoot(CELESTITA);
        world.tick(3);
        // After 3 ticks, Celestita's arrow keeps its vertical speed within 0.06 of zero.
        assertEquals(0, a.getDeltaMovement().y, 0.06);
        var v = shoot(COBALTITA_INFERNAL).getDeltaMovement();
        // Cobaltita's arrow has no sideways drift and a forward speed of 4.2.
        assertEquals(0, v.x, 1e-9);
        assertEquals(4.2, v.z, 1e-5);
    }

    @Test
    void trailDropsLandedDeadUntaggedAndOldArrows() {
        // Stone two blocks ahead at head height catches Pirita Solar's arrow, and the stone is
        // removed once the arrow has landed.
        BlockPos b = player.blockPosition().offset(0, 1, 2);
        world.level().setBlock(b, Blocks.STONE.defaultBlockState(), 3);
        shoot(PIRITA_SOLAR);
        world.tick(3);
        world.level().removeBlock(b, false);
        shoot(JADEITITA).discard();
        // Jadeitita's arrow is discarded and Resonita's loses its tag; none of the three leaves
        // any trail dust.
        shoot(RESONITA).removeTag("alrinex.bow.resonita");
        world.tick(3);
        for (DestinyMaterial m : new DestinyMaterial[] {PIRITA_SOLAR, JADEITITA, RESONITA})
            assertEquals(0, world.particles(dust(m, 0.9F)));
        shoot(CELESTITA);
        // Over 230 ticks, Celestita's arrow leaves exactly 200 trail dust particles.
        world.tick(230);
        assertEquals(200, world.particles(dust(CELESTITA, 0.9F)));
    }

    @Test
    void eachMaterialAppliesItsHitEffect() {
        LivingEntity t = hit(INFERNALITA, 20);
        // Infernalita sets the target and the neighbouring zombie on fire and hurts the neighbour,
        // while the pig stays at full health; Astralia also hurts the neighbour but not the pig.
        assertTrue(t.isOnFire() && neighbour.isOnFire() && neighbour.getHealth() < 20);
        assertEquals(pig.getMaxHealth(), pig.getHealth());
        hit(ASTRALIA, 20);
        assertTrue(neighbour.getHealth() < 20);
        assertEquals(pig.getMaxHealth(), pig.getHealth());
        assertEquals(1, amplifier(hit(COBALTITA_INFERNAL, 20), SLOWNESS));
        assertEquals(0, amplifier(hit(CARMESITA, 20), WITHER));
        assertTrue(hit(IGNICITA, 20).isOnFire());
        assertEquals(1, amplifier(hit(JADEITITA, 20), POISON));
        assertEquals(0, amplifier(hit(PIRITA_SOLAR, 20), BLINDNESS));
        assertEquals(0, amplifier(hit(CELESTITA, 20), GLOWING));
        assertEquals(0, amplifier(hit(RESONITA, 20), LEVITATION));
        t = hit(AZULEDRA, 20);
        // After the Azuledra hit, an armor base of 10 reads as 6.
        t.getAttribute(Attributes.ARMOR).setBaseValue(10);
        assertEquals(6, t.getArmorValue());
        hit(UMBRALITA, 20);
        // Umbralita gives the shooter Invisibility I.
        assertEquals(0, amplifier(player, INVISIBILITY));
        player.setHealth(10);
        t = hit(CUARZO_ROSA, 20);
        // The shooter heals by 20% of the damage dealt: a target left at 12 took 8, so health goes
        // from 10 to 11.6.
        assertEquals(10 + (20 - t.getHealth()) * 0.2F, player.getHealth(), 1e-4);
        t = hit(MAGMATITA_VOID, 20);
        // Magmatita throws the target forward faster than 1 and gives it Slowness V.
        assertTrue(t.getDeltaMovement().z > 1);
        assertEquals(4, amplifier(t, SLOWNESS));
        // Borealita's arrow leaves a full-health zombie just above 25%, one at 18 below it.
        assertTrue(hit(BOREALITA_VACIO, 20).getHealth() > 5);
        assertFalse(hit(BOREALITA_VACIO, 18).isAlive());
        // One with 40 max health is left near 9, below 25%: the bonus lands once, not until it dies.
        t = zombieAt(0.5, 3);
        t.getAttribute(Attributes.MAX_HEALTH).setBaseValue(40);
        t.setHealth(24);
        shoot(BOREALITA_VACIO);
        world.tick(1);
        assertTrue(t.isAlive() && t.getHealth() < 2);
    }

    @Test
    void blockedHitsDoNothingAndOwnerlessArrowsSkipShooterEffects() {
        LivingEntity t = zombieAt(0.5, 4);
        // A zombie raising a shield blocks the Voidita arrow, so it gets no Wither.
        t.setItemInHand(MAIN_HAND, new ItemStack(Items.SHIELD));
        t.startUsingItem(MAIN_HAND);
        shoot(VOIDITA);
        world.tick(1);
        assertEquals(-1, amplifier(t, WITHER));
        t.discard();
        t = zombieAt(0.5, 12);
        t.setHealth(18);
        AbstractArrow a = shoot(BOREALITA_VACIO);
        world.tick(1);
        // Clearing the owner after one tick of flight still lets the Borealita hit drop the target
        // below 5 and play the impact dust, but the archer advancement is not earned.
        a.setOwner(null);
        world.tick(5);
        assertTrue(t.isAlive() && t.getHealth() < 5);
        assertEquals(1, world.particles(dust(BOREALITA_VACIO, 1.4F)));
        assertFalse(world.hasAdvancement("arquero_del_destino"));
    }
}
