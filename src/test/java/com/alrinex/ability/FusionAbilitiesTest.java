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
        var w = new TestWorld();
        var p = w.player;
        var lv = w.level();
        w.wear(FusionItems.armor(PRISMATICA));
        p.fallDistance = 3;
        w.tick(1);
        assertEquals(1, p.getEffect(JUMP_BOOST).getAmplifier());
        assertTrue(p.hasEffect(SLOW_FALLING) && p.hasEffect(REGENERATION));
        w.tick(30);
        assertEquals(28, p.getMaxHealth());
        p.setHealth(28);

        w.wear(FusionItems.armor(COLOSO_IGNEO));
        w.tick(2);
        assertEquals(20, p.getHealth());
        var z = w.spawn(EntityTypes.ZOMBIE, 3.5, 65, 0.5);
        p.hurtServer(lv, lv.damageSources().mobAttack(z), 4);
        assertTrue(z.getDeltaMovement().x > 0.5);

        w.wear(FusionItems.armor(ASTRAL_DEL_VACIO));
        w.tick(25);
        float h = p.getHealth();
        var at = p.position();
        assertFalse(p.hurtServer(lv, lv.damageSources().fall(), 10));
        assertFalse(p.hurtServer(lv, lv.damageSources().mobAttack(z), 18));
        assertEquals(h, p.getHealth());
        assertNotEquals(at, p.position());
        p.setPos(0.5, -80, 0.5);
        w.tick(1);
        assertTrue(p.getY() > 60);
    }
}
