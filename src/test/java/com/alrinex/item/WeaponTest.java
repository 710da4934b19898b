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
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class WeaponTest {
    final TestWorld world = new TestWorld();
    final ServerPlayer player = world.player;
    double damage;

    LivingEntity mob(EntityType<? extends LivingEntity> type, double x, double z) {
        var m = world.spawn(type, player.getX() + x, player.getY(), player.getZ() + z);
        m.getAttribute(MAX_HEALTH).setBaseValue(1000);
        m.setHealth(1000);
        return m;
    }

    Item sword(DestinyMaterial m) {
        return ModItems.set(m).sword();
    }

    // Health lost by target over the attack damage.
    float hit(Item i, LivingEntity target) {
        player.getInventory().setSelectedItem(new ItemStack(i));
        target.invulnerableTime = 0;
        float health = target.getHealth();
        player.attack(target);
        damage = player.getAttributeValue(ATTACK_DAMAGE);
        return (float) ((health - target.getHealth()) / damage);
    }

    void assertHit(double ratio, Item i, LivingEntity target) {
        assertEquals(ratio, hit(i, target), 1e-4);
    }

    boolean earned(DestinyMaterial m) {
        return world.hasAdvancement("habilidad_" + m.id() + "_arma");
    }

    boolean sound(SoundEvent event) {
        return world.level().sounds.stream().anyMatch(s -> s.sound() == event);
    }

    void falling(boolean f) {
        player.fallDistance = f ? 1 : 0;
        player.setOnGround(!f);
    }

    void assertTrail(Item weapon, int color, LivingEntity target) {
        world.level().particles.clear();
        hit(weapon, target);
        var dust = new DustParticleOptions(color, 1.1f);
        assertTrue(world.level().particles.stream().filter(q -> q.options().equals(dust))
                .map(q -> List.of(q.x(), q.y(), q.z())).distinct().count() > 3);
    }

    @Test
    void passiveBonusesRaiseMeleeDamage() {
        var pig = mob(PIG, 0, 2);
        player.setHealth(10);
        assertHit(1.3, sword(CARMESITA), pig);
        player.setHealth(20);
        assertHit(1, sword(CELESTITA), pig);
        player.setOnGround(false);
        assertHit(1.25, sword(CELESTITA), pig);
        player.setOnGround(true);
        // The pig faces +Z, away from the player.
        assertHit(1.5, sword(UMBRALITA), pig);
        pig.setYRot(180);
        assertHit(1, sword(UMBRALITA), pig);
        player.setInvisible(true);
        assertHit(1.5, sword(UMBRALITA), pig);
        // Zombie armor 2 is at its 20% floor: reduction 0.016, of which 15% is ignored.
        assertHit(1 - 0.016 * 0.85, sword(IGNICITA), mob(ZOMBIE, 1, 2));
        assertHit(1.3, FusionItems.weapon(HOJA_DEL_ECLIPSE), pig);
    }

    @Test
    void materialOnHitAbilities() {
        var target = mob(ZOMBIE, 0, 2);
        var zombie = mob(ZOMBIE, 2, 2);
        var pig = mob(PIG, -2, 2);
        hit(sword(INFERNALITA), target);
        assertTrue(target.isOnFire() && zombie.isOnFire() && zombie.getHealth() < 1000 && earned(INFERNALITA));
        assertTrue(pig.getHealth() == 1000 && player.getHealth() == 20);
        assertEquals(1, world.particles(new DustParticleOptions(INFERNALITA.color(), 1.3f)));
        assertTrue(world.level().particles.stream().anyMatch(q -> q.options() == FLAME && q.count() == 40)
                && sound(SoundEvents.BLAZE_SHOOT));
        hit(sword(CARMESITA), target);
        hit(sword(BOREALITA_VACIO), target);
        assertFalse(earned(CARMESITA) || earned(BOREALITA_VACIO));
        player.setHealth(9);
        target.setHealth(100);
        hit(sword(CARMESITA), target);
        hit(sword(BOREALITA_VACIO), target);
        assertTrue(earned(CARMESITA) && earned(BOREALITA_VACIO) && world.particles(DAMAGE_INDICATOR) == 1);
    }

    @Test
    void fusionWeaponAbilities() {
        var target = mob(ZOMBIE, 0, 2);
        var zombie = mob(ZOMBIE, 1, 3);
        var behind = mob(ZOMBIE, 0, -2.5);
        var eclipse = FusionItems.weapon(HOJA_DEL_ECLIPSE);
        hit(eclipse, target);
        assertTrue(target.isOnFire() && target.hasEffect(BLINDNESS) && !player.hasEffect(INVISIBILITY));
        world.level().setDayTime(14000);
        hit(eclipse, target);
        assertTrue(target.hasEffect(WITHER) && player.hasEffect(INVISIBILITY));
        falling(true);
        hit(eclipse, target);
        assertTrue(zombie.hasEffect(DARKNESS) && zombie.getHealth() < 1000 && player.getHealth() == 20);
        falling(false);
        world.tick(20);
        float health = zombie.getHealth();
        hit(FusionItems.weapon(MARTILLO_TECTONICO), target);
        assertTrue(target.hasEffect(POISON) && zombie.hasEffect(SLOWNESS) && zombie.getHealth() < health);
        world.tick(20);
        health = zombie.getHealth();
        player.setHealth(10);
        hit(FusionItems.weapon(GUADANA_BOREAL), target);
        assertEquals(10 + damage * 0.6 * 0.15 + damage * 0.15, player.getHealth(), 1e-4);
        assertTrue(zombie.getHealth() < health && behind.getHealth() == 1000);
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
        hit(sword(VOIDITA), pig);
        assertTrue(world.particles(new DustParticleOptions(VOIDITA.color(), 1.6f)) > 0
                && world.particles(ENCHANTED_HIT) == 1 && sound(SoundEvents.PLAYER_ATTACK_CRIT));
    }

    @Test
    void cuarzoRosaLifestealOnMeleeHitsOnly() {
        var pig = mob(PIG, 0, 2);
        player.setHealth(10);
        float health = 10 + 0.1f * hit(sword(CUARZO_ROSA), pig) * (float) damage;
        assertEquals(health, player.getHealth(), 1e-4);
        assertTrue(earned(CUARZO_ROSA) && world.particles(HEART) == 1);
        pig.invulnerableTime = 0;
        pig.hurtServer(world.level(), world.level().damageSources().indirectMagic(pig, player), 5);
        hit(sword(JADEITITA), pig);
        assertEquals(health, player.getHealth(), 1e-4);
    }

    @Test
    void azuledraArmorBreakIsExtendedThenExpires() {
        var zombie = mob(ZOMBIE, 0, 2);
        zombie.getAttribute(ARMOR).setBaseValue(10);
        hit(sword(AZULEDRA), zombie);
        assertEquals(6, zombie.getArmorValue());
        world.tick(50);
        hit(sword(AZULEDRA), zombie);
        world.tick(50);
        assertEquals(6, zombie.getArmorValue());
        world.tick(50);
        assertEquals(10, zombie.getArmorValue());
    }

    @Test
    void heldDestinyWeaponGlowsNearTheHand() {
        var glow = new DustParticleOptions(VOIDITA.color(), 0.6f);
        player.getInventory().setSelectedItem(new ItemStack(sword(VOIDITA)));
        world.tick(20);
        assertEquals(2, world.particles(glow));
        player.gameMode.setSpectator(true);
        world.tick(20);
        player.gameMode.setSpectator(false);
        player.setHealth(0);
        world.tick(20);
        assertEquals(2, world.particles(glow));
    }
}
