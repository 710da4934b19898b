/*
 * Drives melee attacks from a shared test world and player against mobs given 1000 health, so no
 * hit kills and each result can be read as health lost. The hit helper equips a weapon, attacks,
 * and returns the target's health loss divided by the player's attack damage, leaving that attack
 * damage in a field that later expressions reuse. Player and mob state set by one step (health,
 * ground, facing, invisibility, time of day) carries into the following steps of the same test, so
 * the order of statements is part of each expectation.
 */
package com.alrinex.item;

import static com.alrinex.fusion.FusionWeapon.*;
import static com.alrinex.material.DestinyMaterial.*;
import static net.minecraft.core.particles.ParticleTypes.*;
import static net.minecraft.world.effect.MobEffects.*;
import static net.minecraft.world.entity.EntityTypes.*;
import static net.minecraft.world.entity.ai.attributes.Attributes.*;
import static org.junit.jupiter.api.Assertions.*;

import com.alrinex.TestWorld;
import com.alrinex.fusion.FusionItems;
import com.alrinex.material.DestinyMaterial;
import com.alrinex.registry.ModItems;
import java.util.List;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class WeaponTest {
    final TestWorld world = new TestWorld();
    final ServerPlayer player = world.player;
    /**
     * Attack damage read by the latest hit; it stays as it was until the next hit.
     */
    double damage;

    LivingEntity mob(EntityType<? extends LivingEntity> type, double x, double z) {
        var m = world.spawn(type, player.getX() + x, player.getY(), player.getZ() + z);
        // Max health is raised first because setHealth clamps to the current maximum.
        m.getAttribute(MAX_HEALTH).setBaseValue(1000);
        m.setHealth(1000);
        return m;
    }

    Item sword(DestinyMaterial m) {
        return ModItems.set(m).sword();
    }

    // Health lost by target over the attack damage.
    float hit(Item i, LivingEntity t) {
        player.getInventory().setSelectedItem(new ItemStack(i));
        // Clears the hurt cooldown so back-to-back hits on the same target all land.
        t.invulnerableTime = 0;
        float h = t.getHealth();
        player.attack(t);
        // Read after the attack, with the new stack held, so it includes the weapon's own damage;
        // e.g. 13 health lost at damage 10 returns 1.3.
        damage = player.getAttributeValue(ATTACK_DAMAGE);
        return (float) ((h - t.getHealth()) / damage);
    }

    void assertHit(double r, Item i, LivingEntity t) {
        assertEquals(r, hit(i, t), 1e-4);
    }

    boolean earned(DestinyMaterial m) {
        return world.hasAdvancement("habilidad_" + m.id() + "_arma");
    }

    void falling(boolean f) {
        // Sets both a fall distance and leaving the ground; falling(false) restores the grounded
        // state the other steps assume.
        player.fallDistance = f ? 1 : 0;
        player.setOnGround(!f);
    }

    void assertTrail(Item i, int c, LivingEntity t) {
        // Cleared first so only particles from this one hit are counted.
        world.level().particles.clear();
        hit(i, t);
        var dust = new DustParticleOptions(c, 1.1f);
        // More than three distinct positions of this dust tell a drawn trail from a single puff.
        assertTrue(world.level().particles.stream().filter(q -> q.options().equals(dust))
                .map(q -> List.of(q.x(), q.y(), q.z())).distinct().count() > 3);
    }

    @Test
    void passiveBonusesRaiseMeleeDamage() {
        var pig = mob(PIG, 0, 2);
        player.setHealth(10);
        // At 10 of 20 health Carmesita's hit does 1.3 times the attack damage.
        assertHit(1.3, sword(CARMESITA), pig);
        player.setHealth(20);
        assertHit(1, sword(CELESTITA), pig);
        // Celestita adds nothing on the ground and 0.25 more while airborne.
        player.setOnGround(false);
        assertHit(1.25, sword(CELESTITA), pig);
        player.setOnGround(true);
        // The pig faces +Z, away from the player.
        assertHit(1.5, sword(UMBRALITA), pig);
        // Turning the pig to face the player removes Umbralita's 1.5 bonus; making the player
        // invisible brings it back.
        pig.setYRot(180);
        assertHit(1, sword(UMBRALITA), pig);
        player.setInvisible(true);
        assertHit(1.5, sword(UMBRALITA), pig);
        // Zombie armor 2 is at its 20% floor: reduction 0.016, of which 15% is ignored.
        assertHit(1 - 0.016 * 0.85, sword(IGNICITA), mob(ZOMBIE, 1, 2));
        // Here the pig still faces the player, who stays invisible, grounded and at full health.
        assertHit(1.3, FusionItems.weapon(HOJA_DEL_ECLIPSE), pig);
    }

    @Test
    void materialOnHitAbilities() {
        var t = mob(ZOMBIE, 0, 2);
        var z = mob(ZOMBIE, 2, 2);
        var pig = mob(PIG, -2, 2);
        // The Infernalita hit must spread fire and damage to the zombie beside the target while
        // sparing the pig and the player.
        hit(sword(INFERNALITA), t);
        assertTrue(t.isOnFire() && z.isOnFire() && z.getHealth() < 1000 && earned(INFERNALITA));
        assertTrue(pig.getHealth() == 1000 && player.getHealth() == 20);
        // Exactly one dust burst at scale 1.3, plus a 40-count flame burst and a blaze sound.
        assertEquals(1, world.particles(new DustParticleOptions(INFERNALITA.color(), 1.3f)));
        assertTrue(world.level().particles.stream().anyMatch(q -> q.options() == FLAME && q.count() == 40)
                && world.sounds(SoundEvents.BLAZE_SHOOT) > 0);
        hit(sword(CARMESITA), t);
        hit(sword(BOREALITA_VACIO), t);
        // At full player health and a 1000-health target neither ability is earned.
        assertFalse(earned(CARMESITA) || earned(BOREALITA_VACIO));
        player.setHealth(9);
        t.setHealth(100);
        // With the player at 9 and the target at 100 both abilities are earned and one damage
        // indicator appears.
        hit(sword(CARMESITA), t);
        hit(sword(BOREALITA_VACIO), t);
        assertTrue(earned(CARMESITA) && earned(BOREALITA_VACIO) && world.particles(DAMAGE_INDICATOR) == 1);
    }

    @Test
    void fusionWeaponAbilities() {
        var t = mob(ZOMBIE, 0, 2);
        var z = mob(ZOMBIE, 1, 3);
        var behind = mob(ZOMBIE, 0, -2.5);
        var eclipse = FusionItems.weapon(HOJA_DEL_ECLIPSE);
        // At the starting time the blade gives fire and blindness but no invisibility; at time
        // 14000 it adds wither and invisibility.
        hit(eclipse, t);
        assertTrue(t.isOnFire() && t.hasEffect(BLINDNESS) && !player.hasEffect(INVISIBILITY));
        world.level().setDayTime(14000);
        hit(eclipse, t);
        assertTrue(t.hasEffect(WITHER) && player.hasEffect(INVISIBILITY));
        falling(true);
        hit(eclipse, t);
        // While falling the eclipse blade also reaches z, darkening and hurting it, without
        // costing the player health.
        assertTrue(z.hasEffect(DARKNESS) && z.getHealth() < 1000 && player.getHealth() == 20);
        falling(false);
        // Twenty ticks let z's hurt cooldown from the previous splash run out before h is taken.
        world.tick(20);
        float h = z.getHealth();
        hit(FusionItems.weapon(MARTILLO_TECTONICO), t);
        assertTrue(t.hasEffect(POISON) && z.hasEffect(SLOWNESS) && z.getHealth() < h);
        world.tick(20);
        h = z.getHealth();
        player.setHealth(10);
        hit(FusionItems.weapon(GUADANA_BOREAL), t);
        // Heals 15% of the attack damage plus 15% of 60% of it; at damage 10 that is 10 + 0.9 +
        // 1.5 = 12.4.
        assertEquals(10 + damage * 0.6 * 0.15 + damage * 0.15, player.getHealth(), 1e-4);
        // The splash must hurt z in front but leave the zombie 2.5 blocks behind untouched.
        assertTrue(z.getHealth() < h && behind.getHealth() == 1000);
    }

    @Test
    void everyStyleDrawsTrailAndCritBurst() {
        var pig = mob(PIG, 0, 2);
        // Looking straight down leaves no horizontal facing: trails fall back to +Z.
        player.setXRot(90);
        // One weapon per trail: Martillo Tectonico's quake draws Magmatita's shockwave.
        for (var m : DestinyMaterial.values()) {
            assertTrail(sword(m), m.color(), pig);
        }
        for (var f : List.of(HOJA_DEL_ECLIPSE, GUADANA_BOREAL)) {
            assertTrail(FusionItems.weapon(f), f.color(), pig);
        }
        falling(true);
        // A falling Voidita hit gives larger dust at scale 1.6, one enchanted-hit particle and the
        // crit sound.
        hit(sword(VOIDITA), pig);
        assertTrue(world.particles(new DustParticleOptions(VOIDITA.color(), 1.6f)) > 0
                && world.particles(ENCHANTED_HIT) == 1 && world.sounds(SoundEvents.PLAYER_ATTACK_CRIT) > 0);
    }

    @Test
    void cuarzoRosaLifestealOnMeleeHitsOnly() {
        var pig = mob(PIG, 0, 2);
        player.setHealth(10);
        // Evaluated left to right, so hit runs before damage is read and the product is the health
        // the pig lost; h is 10 plus a tenth of it, e.g. 10.8 for 8 lost.
        float h = 10 + 0.1f * hit(sword(CUARZO_ROSA), pig) * (float) damage;
        assertEquals(h, player.getHealth(), 1e-4);
        assertTrue(earned(CUARZO_ROSA) && world.particles(HEART) == 1);
        pig.invulnerableTime = 0;
        // Magic damage credited to the player and a Jadeitita hit must both leave the player's
        // health at h.
        pig.hurtServer(world.level(), world.level().damageSources().indirectMagic(pig, player), 5);
        hit(sword(JADEITITA), pig);
        assertEquals(h, player.getHealth(), 1e-4);
    }

    @Test
    void azuledraArmorBreakIsExtendedThenExpires() {
        var z = mob(ZOMBIE, 0, 2);
        z.getAttribute(ARMOR).setBaseValue(10);
        hit(sword(AZULEDRA), z);
        // Armor 10 drops to 6 on the first hit.
        assertEquals(6, z.getArmorValue());
        world.tick(50);
        hit(sword(AZULEDRA), z);
        world.tick(50);
        // 100 ticks after the first hit but 50 after the second, the armor is still 6; 100 ticks
        // after the second it is back to 10.
        assertEquals(6, z.getArmorValue());
        world.tick(50);
        assertEquals(10, z.getArmorValue());
    }

    @Test
    void heldDestinyWeaponGlowsNearTheHand() {
        var g = new DustParticleOptions(VOIDITA.color(), 0.6f);
        player.getInventory().setSelectedItem(new ItemStack(sword(VOIDITA)));
        world.tick(20);
        // Twenty ticks with Voidita held give two glow particles.
        assertEquals(2, world.particles(g));
        player.gameMode.setSpectator(true);
        world.tick(20);
        player.gameMode.setSpectator(false);
        player.setHealth(0);
        world.tick(20);
        // Nothing clears particles in between, so the same count of 2 after 20 spectator ticks and
        // 20 dead ticks checks that neither state adds glow.
        assertEquals(2, world.particles(g));
    }
}
