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
import com.alrinex.fusion.FusionWeaponItem;
import com.alrinex.material.DestinyMaterial;
import com.alrinex.registry.ModItems;
import java.util.List;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class WeaponTest {
    final TestWorld w = new TestWorld();
    final ServerPlayer p = w.player;
    double d;

    LivingEntity mob(EntityType<? extends LivingEntity> t, double x, double z) {
        var m = w.spawn(t, p.getX() + x, p.getY(), p.getZ() + z);
        m.getAttribute(MAX_HEALTH).setBaseValue(1000);
        m.setHealth(1000);
        return m;
    }

    Item sw(DestinyMaterial m) {
        return ModItems.set(m).sword();
    }

    // Health lost by t over attack damage d.
    float hit(Item i, LivingEntity t) {
        p.getInventory().setSelectedItem(new ItemStack(i));
        t.invulnerableTime = 0;
        float h = t.getHealth();
        p.attack(t);
        d = p.getAttributeValue(ATTACK_DAMAGE);
        return (float) ((h - t.getHealth()) / d);
    }

    void is(double r, Item i, LivingEntity t) {
        assertEquals(r, hit(i, t), 1e-4);
    }

    boolean adv(DestinyMaterial m) {
        return w.hasAdvancement("habilidad_" + m.id() + "_arma");
    }

    boolean sound(SoundEvent e) {
        return w.level().sounds.stream().anyMatch(s -> s.sound() == e);
    }

    void fall(boolean f) {
        p.fallDistance = f ? 1 : 0;
        p.setOnGround(!f);
    }

    @Test
    void passiveBonusesRaiseMeleeDamage() {
        var pig = mob(PIG, 0, 2);
        is(1, sw(CARMESITA), pig);
        p.setHealth(10);
        is(1.3, sw(CARMESITA), pig);
        p.setHealth(20);
        is(1, sw(CELESTITA), pig);
        p.setOnGround(false);
        is(1.25, sw(CELESTITA), pig);
        p.setOnGround(true);
        // The pig faces +Z, away from the player.
        is(1.5, sw(UMBRALITA), pig);
        pig.setYRot(180);
        is(1, sw(UMBRALITA), pig);
        p.setInvisible(true);
        is(1.5, sw(UMBRALITA), pig);
        // Zombie armor 2 is at its 20% floor: reduction 0.016, of which 15% is ignored.
        is(1 - 0.016 * 0.85, sw(IGNICITA), mob(ZOMBIE, 1, 2));
        is(1.3, FusionItems.weapon(HOJA_DEL_ECLIPSE), pig);
    }

    @Test
    void materialOnHitAbilities() {
        var t = mob(ZOMBIE, 0, 2);
        var z = mob(ZOMBIE, 2, 2);
        var pig = mob(PIG, -2, 2);
        hit(sw(INFERNALITA), t);
        assertTrue(t.isOnFire() && z.isOnFire() && z.getHealth() < 1000 && adv(INFERNALITA));
        assertTrue(pig.getHealth() == 1000 && p.getHealth() == 20);
        assertEquals(1, w.particles(new DustParticleOptions(INFERNALITA.color(), 1.3f)));
        assertTrue(w.level().particles.stream().anyMatch(q -> q.options() == FLAME && q.count() == 40)
                && sound(SoundEvents.BLAZE_SHOOT));
        hit(sw(CARMESITA), t);
        hit(sw(BOREALITA_VACIO), t);
        assertFalse(adv(CARMESITA) || adv(BOREALITA_VACIO));
        p.setHealth(9);
        t.setHealth(100);
        hit(sw(CARMESITA), t);
        hit(sw(BOREALITA_VACIO), t);
        assertTrue(adv(CARMESITA) && adv(BOREALITA_VACIO) && w.particles(DAMAGE_INDICATOR) == 1);
    }

    @Test
    void fusionWeaponAbilities() {
        var t = mob(ZOMBIE, 0, 2);
        var z = mob(ZOMBIE, 1, 3);
        var b = mob(ZOMBIE, 0, -2.5);
        var e = FusionItems.weapon(HOJA_DEL_ECLIPSE);
        hit(e, t);
        assertTrue(t.isOnFire() && t.hasEffect(BLINDNESS) && !p.hasEffect(INVISIBILITY));
        w.level().setDayTime(14000);
        hit(e, t);
        assertTrue(t.hasEffect(WITHER) && p.hasEffect(INVISIBILITY));
        fall(true);
        hit(e, t);
        assertTrue(z.hasEffect(DARKNESS) && z.getHealth() < 1000 && p.getHealth() == 20);
        fall(false);
        w.tick(20);
        float h = z.getHealth();
        hit(FusionItems.weapon(MARTILLO_TECTONICO), t);
        assertTrue(t.hasEffect(POISON) && z.hasEffect(SLOWNESS) && z.getHealth() < h);
        w.tick(20);
        h = z.getHealth();
        p.setHealth(10);
        hit(FusionItems.weapon(GUADANA_BOREAL), t);
        assertEquals(10 + d * 0.6 * 0.15 + d * 0.15, p.getHealth(), 1e-4);
        assertTrue(z.getHealth() < h && b.getHealth() == 1000);
    }

    @Test
    void everyStyleDrawsTrailAndCritBurst() {
        var pig = mob(PIG, 0, 2);
        // Looking straight down leaves no horizontal facing: trails fall back to +Z.
        p.setXRot(90);
        for (Item i : BuiltInRegistries.ITEM.stream().toList()) {
            int c = i instanceof DestinyWeaponItem m ? m.material().color()
                    : i instanceof FusionWeaponItem f ? f.weapon().color() : -1;
            if (c == -1) continue;
            w.level().particles.clear();
            hit(i, pig);
            var dust = new DustParticleOptions(c, 1.1f);
            assertTrue(w.level().particles.stream().filter(q -> q.options().equals(dust))
                    .map(q -> List.of(q.x(), q.y(), q.z())).distinct().count() > 3);
        }
        fall(true);
        hit(sw(VOIDITA), pig);
        assertTrue(w.particles(new DustParticleOptions(VOIDITA.color(), 1.6f)) > 0
                && w.particles(ENCHANTED_HIT) == 1 && sound(SoundEvents.PLAYER_ATTACK_CRIT));
    }

    @Test
    void cuarzoRosaLifestealOnMeleeHitsOnly() {
        var pig = mob(PIG, 0, 2);
        p.setHealth(10);
        float h = 10 + 0.1f * hit(sw(CUARZO_ROSA), pig) * (float) d;
        assertEquals(h, p.getHealth(), 1e-4);
        assertTrue(adv(CUARZO_ROSA) && w.particles(HEART) == 1);
        pig.invulnerableTime = 0;
        pig.hurtServer(w.level(), w.level().damageSources().indirectMagic(pig, p), 5);
        hit(sw(JADEITITA), pig);
        assertEquals(h, p.getHealth(), 1e-4);
    }

    @Test
    void azuledraArmorBreakIsExtendedThenExpires() {
        var z = mob(ZOMBIE, 0, 2);
        z.getAttribute(ARMOR).setBaseValue(10);
        hit(sw(AZULEDRA), z);
        assertEquals(6, z.getArmorValue());
        w.tick(50);
        hit(sw(AZULEDRA), z);
        w.tick(50);
        assertEquals(6, z.getArmorValue());
        w.tick(50);
        assertEquals(10, z.getArmorValue());
    }

    @Test
    void heldDestinyWeaponGlowsNearTheHand() {
        var g = new DustParticleOptions(VOIDITA.color(), 0.6f);
        p.getInventory().setSelectedItem(new ItemStack(sw(VOIDITA)));
        w.tick(20);
        assertEquals(2, w.particles(g));
        p.gameMode.setSpectator(true);
        w.tick(20);
        p.gameMode.setSpectator(false);
        p.setHealth(0);
        w.tick(20);
        assertEquals(2, w.particles(g));
    }
}
