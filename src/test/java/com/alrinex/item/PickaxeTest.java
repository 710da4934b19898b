/*
 * Tests the mod's pickaxes in a test world: mining speed and reach by material, the RESONITA ore
 * scanner with its cooldown and timed markers, break particles, sounds, drops and advancements,
 * and the VOIDITA 3×3 break. Helpers put a pickaxe in the main hand, read its destroy speed, use
 * the held item, and place then break a block, failing unless the break succeeds.
 */
package com.alrinex.item;

import static com.alrinex.TestWorld.ore;
import static com.alrinex.material.DestinyMaterial.*;
import static com.alrinex.registry.ModSounds.*;
import static net.minecraft.core.particles.ParticleTypes.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionResult.*;
import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;

import com.alrinex.TestWorld;
import com.alrinex.ability.VisualEffects;
import com.alrinex.material.DestinyMaterial;
import com.alrinex.registry.ModItems;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Display.BlockDisplay;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import org.junit.jupiter.api.Test;

class PickaxeTest {
    TestWorld world = new TestWorld();
    ServerPlayer player = world.player;

    ItemStack hold(DestinyMaterial m) {
        var s = new ItemStack(ModItems.set(m).pickaxe());
        player.setItemInHand(MAIN_HAND, s);
        return s;
    }

    float speed(DestinyMaterial m, Block b) {
        hold(m);
        return player.getDestroySpeed(b.defaultBlockState());
    }

    <T extends Entity> List<T> all(Class<T> type) {
        return world.level().getEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    Object use(ItemStack s) {
        return player.gameMode.useItem(player, world.level(), s, MAIN_HAND);
    }

    void mine(BlockPos pos, Block b) {
        world.level().setBlock(pos, b.defaultBlockState(), 3);
        assertTrue(player.gameMode.destroyBlock(pos));
    }

    @Test
    void speedBonusesOnlyWithTheRightToolAndAstraliaReach() {
        // Bonuses are ratios to END_STONE with the same pickaxe: 1.25 for AZULEDRA on deepslate,
        // 1.5 for COBALTITA_INFERNAL on basalt and crimson nylium.
        assertEquals(1.25F * speed(AZULEDRA, END_STONE), speed(AZULEDRA, DEEPSLATE));
        for (var b : List.of(BASALT, CRIMSON_NYLIUM)) {
            assertEquals(1.5F * speed(COBALTITA_INFERNAL, END_STONE), speed(COBALTITA_INFERNAL, b));
        }
        // Soul sand reads 1, while MAGMATITA_VOID breaks obsidian at a flat 160 and deepslate
        // slower.
        assertEquals(1F, speed(COBALTITA_INFERNAL, SOUL_SAND));
        assertEquals(160F, speed(MAGMATITA_VOID, OBSIDIAN));
        assertTrue(speed(MAGMATITA_VOID, DEEPSLATE) < 160F);
        hold(ASTRALIA);
        // Holding ASTRALIA raises block reach to 7.5; VOIDITA gives the default 4.5.
        assertEquals(7.5, player.getAttributeValue(Attributes.BLOCK_INTERACTION_RANGE));
        hold(VOIDITA);
        assertEquals(4.5, player.getAttributeValue(Attributes.BLOCK_INTERACTION_RANGE));
    }

    @Test
    void resonitaScanner() {
        var level = world.level();
        // A pickaxe without the scanner returns PASS on use.
        assertEquals(PASS, use(hold(VOIDITA)));
        var s = hold(RESONITA);
        var c = player.blockPosition();
        var ore = ore(RESONITA).defaultBlockState();
        // An ore 11 blocks east gets no marker, so it lies outside the scan.
        level.setBlock(c.offset(11, 0, 0), ore, 3);
        assertEquals(SUCCESS, use(s));
        assertEquals(1, world.sounds(RESONANCE_SCAN.value()));
        assertEquals(1, world.particles(SONIC_BOOM));
        assertTrue(all(BlockDisplay.class).isEmpty());
        assertFalse(world.hasAdvancement("habilidad_resonita_pico"));
        // After 119 ticks a use plays no sound, so the scanner is still cooling down; at 120 it
        // fires.
        world.tick(119);
        use(s);
        assertEquals(1, world.sounds(RESONANCE_SCAN.value()));
        world.tick(1);
        for (int x = -4; x <= 4; x++) {
            for (int z = -4; z <= 4; z++) {
                level.setBlock(c.offset(x, -1, z), ore, 3);
            }
        }
        assertEquals(SUCCESS, use(s));
        var d = all(BlockDisplay.class);
        // The 9×9 layer holds 81 ores, but 64 markers are spawned.
        assertEquals(64, d.size());
        for (var e : d) {
            double dx = e.getX() - c.getX(), dz = e.getZ() - c.getZ();
            // the 12 of 81 ores 5+ off the column can't be among the 64 nearest
            assertTrue(e.hasGlowingTag() && e.getGlowColorOverride() == 0x2EF2E0 && e.getBlockState() == ore && dx * dx + dz * dz < 25);
        }
        assertTrue(world.hasAdvancement("habilidad_resonita_pico"));
        // Markers last 100 ticks: all 64 remain after 99 and are gone after the 100th.
        world.tick(99);
        assertEquals(64, all(BlockDisplay.class).size());
        world.tick(1);
        assertTrue(all(BlockDisplay.class).isEmpty());
    }

    @Test
    void breakFeedbackAndAdvancements() {
        var near = new BlockPos(0, 66, 2);
        var t = ModItems.set(AZULEDRA);
        for (var i : List.of(t.bow(), t.shovel())) {
            player.setItemInHand(MAIN_HAND, new ItemStack(i));
            mine(near, STONE);
        }
        // Across the AZULEDRA bow and shovel breaks, exactly one AZULEDRA dust particle appears,
        // and neither earns the pickaxe advancement.
        assertEquals(1, world.particles(VisualEffects.dust(AZULEDRA, 1F)));
        assertFalse(world.hasAdvancement("habilidad_azuledra_pico"));
        hold(AZULEDRA);
        mine(near, ore(PIRITA_SOLAR));
        assertEquals(1, world.particles(END_ROD));
        assertEquals(1, world.particles(WAX_OFF));
        assertEquals(1, world.sounds(ORE_BREAK.value()));
        // Breaking PIRITA_SOLAR ore with the AZULEDRA pickaxe drops no item entity, while
        // CELESTITA ore drops one.
        assertTrue(all(ItemEntity.class).isEmpty());
        mine(near, ore(CELESTITA));
        assertEquals(1, all(ItemEntity.class).size());
        // Each row is a material, the block whose break earns its pickaxe advancement, and where;
        // ASTRALIA's block is 6 farther out, CELESTITA's 35 higher, at y 101.
        Object[][] q = {{AZULEDRA, STONE, near}, {COBALTITA_INFERNAL, SOUL_SOIL, near},
            {ASTRALIA, END_STONE, near.offset(0, 0, 6)}, {CELESTITA, END_STONE, near.offset(0, 35, 0)},
            {MAGMATITA_VOID, OBSIDIAN, near}};
        for (Object[] k : q) {
            var m = (DestinyMaterial) k[0];
            String a = "habilidad_" + m.id() + "_pico";
            hold(m);
            mine(near, END_STONE);
            // Mining end stone first shows not just any break earns the advancement.
            assertFalse(world.hasAdvancement(a), a);
            mine((BlockPos) k[2], (Block) k[1]);
            assertTrue(world.hasAdvancement(a), a);
        }
        player.setItemInHand(MAIN_HAND, ItemStack.EMPTY);
        assertFalse(world.hasAdvancement("habilidad_azuledra_armadura"));
        // With an empty hand and the AZULEDRA set worn, breaking dirt earns the armor advancement.
        world.wear(AZULEDRA);
        mine(near, DIRT);
        assertTrue(world.hasAdvancement("habilidad_azuledra_armadura"));
    }

    BlockPos inPlane(BlockPos c, int[] k, int a, int b) {
        // Moves a along the axis in k[2..4] and b along k[5..7], so (a, b) spans the square facing
        // the look.
        return c.offset(k[2] * a + k[5] * b, k[3] * a + k[6] * b, k[4] * a + k[7] * b);
    }

    @Test
    void voiditaMines3x3InTheFacedPlaneOnce() {
        // yaw, pitch, the square's two axes for that look
        int[][] q = {{0, 0, 1, 0, 0, 0, 1, 0}, {-90, 0, 0, 0, 1, 0, 1, 0}, {0, 90, 1, 0, 0, 0, 0, 1}};
        var level = world.level();
        hold(VOIDITA);
        assertFalse(world.hasAdvancement("habilidad_voidita_pico"));
        for (int[] k : q) {
            player.setYRot(k[0]);
            player.setXRot(k[1]);
            // The centre's x and z reuse yaw and pitch, so each case builds at (0,70,0),
            // (-90,70,0) or (0,70,90).
            var c = new BlockPos(k[0], 70, k[1]);
            for (int a = -2; a <= 2; a++) {
                for (int b = -2; b <= 2; b++) {
                    // DIRT at (1,1) and (-1,-1), STONE elsewhere in the 5×5.
                    var block = a * b == 1 ? DIRT : STONE;
                    level.setBlock(inPlane(c, k, a, b), block.defaultBlockState(), 3);
                }
            }
            player.gameMode.destroyBlock(c);
            var g = new StringBuilder();
            for (int b = -2; b <= 2; b++) {
                for (int a = -2; a <= 2; a++) {
                    g.append(level.getBlockState(inPlane(c, k, a, b)).isAir() ? '.' : '#');
                }
            }
            // Read row by row from b -2: the centre 3×3 is cleared except the DIRT at (-1,-1) and
            // (1,1), and the outer ring stays, so one break clears one square only.
            assertEquals("#####" + "##..#" + "#...#" + "#..##" + "#####", g.toString());
        }
        assertTrue(world.hasAdvancement("habilidad_voidita_pico"));
    }
}
