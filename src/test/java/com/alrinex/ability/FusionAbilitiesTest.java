/*
 * Equips three fusion armor sets in turn on one test player, ticking after each, and checks the
 * effects, maximum health, knockback, damage immunity and void return each set grants; each stage
 * starts from the state the last one left.
 */
package com.alrinex.ability;

import static com.alrinex.fusion.FusionArmor.*;
import static net.minecraft.world.effect.MobEffects.*;
import static org.junit.jupiter.api.Assertions.*;

import com.alrinex.TestWorld;
import com.alrinex.fusion.FusionItems;
import net.minecraft.world.entity.EntityTypes;
import org.junit.jupiter.api.Test;

class FusionAbilitiesTest {
    @Test
    void fusionSetsCarryTheirSourceMaterialsAbilities() {
        var world = new TestWorld();
        var player = world.player;
        var level = world.level();
        world.wear(FusionItems.armor(PRISMATICA));
        // With a fall distance of 3, one tick yields Jump Boost at amplifier 1 (level II) along
        // with Slow Falling and Regeneration.
        player.fallDistance = 3;
        world.tick(1);
        assertEquals(1, player.getEffect(JUMP_BOOST).getAmplifier());
        assertTrue(player.hasEffect(SLOW_FALLING) && player.hasEffect(REGENERATION));
        world.tick(30);
        assertEquals(28, player.getMaxHealth());
        // Filling health to the 28 maximum lets the next stage show the drop to 20 once this set's
        // health bonus is gone.
        player.setHealth(28);

        world.wear(FusionItems.armor(COLOSO_IGNEO));
        world.tick(2);
        assertEquals(20, player.getHealth());
        var z = world.spawn(EntityTypes.ZOMBIE, 3.5, 65, 0.5);
        player.hurtServer(level, level.damageSources().mobAttack(z), 4);
        // The zombie stands 3 blocks east, so an x velocity above 0.5 means the hit threw it away
        // from the player.
        assertTrue(z.getDeltaMovement().x > 0.5);

        world.wear(FusionItems.armor(ASTRAL_DEL_VACIO));
        world.tick(25);
        var at = player.position();
        // Both hurts return false, so neither was applied, and the mob hit also moved the player.
        assertFalse(player.hurtServer(level, level.damageSources().fall(), 10));
        assertFalse(player.hurtServer(level, level.damageSources().mobAttack(z), 18));
        assertNotEquals(at, player.position());
        // y -80 lies below the world; one tick later the player must be above y 60.
        player.setPos(0.5, -80, 0.5);
        world.tick(1);
        assertTrue(player.getY() > 60);
    }
}
