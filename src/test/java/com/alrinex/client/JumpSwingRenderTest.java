/*
 * Joins a client player to a test world and drives it with key presses and ticks to check the air
 * jump some armor grants, then the first-person swing poses a mixin adds, and the textures and
 * model parts submitted for armor and shields. Armor is put on the server player and copied slot
 * by slot to the local player, so both sides wear the same set until a test changes one. Swing
 * poses are measured as the extra transform the mixin applies on top of the vanilla arm swing.
 */
package com.alrinex.client;

import static net.minecraft.world.entity.HumanoidArm.*;
import static org.junit.jupiter.api.Assertions.*;

import com.alrinex.*;
import com.alrinex.fusion.*;
import com.alrinex.material.*;
import com.alrinex.mixin.client.*;
import com.alrinex.registry.*;
import com.mojang.blaze3d.vertex.*;
import java.lang.reflect.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.entity.layers.*;
import net.minecraft.client.renderer.entity.state.*;
import net.minecraft.core.component.*;
import net.minecraft.core.particles.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.*;
import org.joml.Matrix4f;
import org.junit.jupiter.api.*;

class JumpSwingRenderTest {
    TestWorld world = new TestWorld();
    Minecraft mc = new Minecraft(world.server);
    LocalPlayer player = mc.joinLocalPlayer(world.player.getScoreboardName());
    /**
     * The mixin's first declared method, made accessible and invoked reflectively in pose.
     */
    Method handler = FirstPersonSwingMixin.class.getDeclaredMethods()[0];

    void start(List<Item> set) {
        world.wear(set);
        for (var s : EquipmentSlot.values()) player.setItemSlot(s, world.player.getItemBySlot(s));
        // Only the server player is taken off the ground; each test sets the local player's ground
        // state itself.
        world.player.setOnGround(false);
    }

    void jumpKey(boolean d) {
        mc.options.keyJump.setDown(d);
        mc.tick();
    }

    /**
     * Zeroing velocity first means any upward speed afterwards came from this one
     * release-and-press; true means a jump fired.
     */
    boolean press() {
        player.setDeltaMovement(Vec3.ZERO);
        jumpKey(false);
        jumpKey(true);
        return player.getDeltaMovement().y > 0;
    }

    /**
     * Holding jump on the ground spends the ordinary jump, leaving the player airborne for an
     * air-jump attempt.
     */
    void ground() {
        player.setOnGround(true);
        jumpKey(true);
        player.setOnGround(false);
    }

    boolean jump() {
        ground();
        return press();
    }

    @Test
    void astraliaAirJump() {
        start(ModItems.set(DestinyMaterial.ASTRALIA).armorPieces());
        player.snapTo(0, 80, 0, 90, 30);
        ground();
        player.setDeltaMovement(0.1, -1, 0);
        player.fallDistance = world.player.fallDistance = 5;
        jumpKey(true);
        // Jump still held from the ground gives no air jump; y stays -1 until the key is released
        // and pressed again.
        assertEquals(-1, player.getDeltaMovement().y);
        jumpKey(false);
        jumpKey(true);
        var v = player.getDeltaMovement();
        // The air jump replaces the old velocity with -0.15 along x for yaw 90 and 0.62 up, and
        // clears the fall distance on both client and server.
        assertArrayEquals(new double[] {-0.15, 0.62, 0, 0, 0}, new double[] {v.x, v.y, v.z, player.fallDistance, world.player.fallDistance}, 1e-6);
        assertEquals(1, world.sounds(ModSounds.DOUBLE_JUMP.value()));
        assertEquals(1, world.particles(ParticleTypes.END_ROD));
        assertTrue(world.hasAdvancement("habilidad_astralia_armadura"));
        // A second air jump is refused until something rearms it.
        assertFalse(press());
        // Being in a ladder for one tick rearms the air jump, so the later press fires.
        mc.level.setBlock(player.blockPosition(), Blocks.LADDER.defaultBlockState(), 3);
        jumpKey(false);
        mc.level.removeBlock(player.blockPosition(), false);
        assertTrue(press());
    }

    @Test
    void doubleJumpRules() {
        start(FusionItems.armor(FusionArmor.ASTRAL_DEL_VACIO));
        assertTrue(jump());
        assertFalse(world.hasAdvancement("habilidad_astralia_armadura"));
        player.getAbilities().flying = true;
        // Flying, riding and elytra gliding each block the air jump.
        assertFalse(jump());
        player.getAbilities().flying = false;
        jumpKey(true);
        player.startRiding(world.player);
        assertFalse(jump());
        player.stopRiding();
        player.setFallFlying(true);
        assertFalse(jump());
        player.setFallFlying(false);
        // The server player being grounded with fall distance 3 does not stop the client's jump.
        world.player.setOnGround(true);
        world.player.fallDistance = 3;
        assertTrue(jump());
        world.player.setOnGround(false);
        world.player.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
        assertTrue(jump());
        // Without the server's helmet the jump still fires and the server's fall distance stays 3;
        // across these jumps only one double-jump sound is counted.
        assertEquals(3, world.player.fallDistance);
        assertEquals(1, world.sounds(ModSounds.DOUBLE_JUMP.value()));
        player.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
        // Removing the local player's helmet makes the jump fail.
        assertFalse(jump());
    }

    void swing(Item item, boolean crit) {
        for (int i = 0; i < 9; i++) mc.tick();
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(item));
        // A critical swing is set up as being off the ground with fall distance 2.
        player.setOnGround(!crit);
        player.fallDistance = 2;
        player.swing(InteractionHand.MAIN_HAND);
        mc.tick();
    }

    int swingTicks(Item item) {
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(item));
        player.swing(InteractionHand.MAIN_HAND);
        int ticks = 0;
        // Counts ticks until the swing ends: 13 for MARTILLO_TECTONICO, 4 for the CELESTITA sword.
        for (; player.getCurrentSwing() != null; ticks++) mc.tick();
        return ticks;
    }

    void pose(Matrix4f want, HumanoidArm arm) throws Exception {
        var ps = new PoseStack();
        new FirstPersonHandsAndItemsRenderer().swingArm(1 / 6F, ps, 1, arm);
        // The inverse of the vanilla swing pose times the pose after the mixin runs leaves just
        // the transform the mixin added, which is compared with want.
        var m = new Matrix4f(ps.pose()).invert();
        handler.invoke(new FirstPersonSwingMixin() {}, 1 / 6F, ps, 1, arm, null);
        assertArrayEquals(want.get(new float[16]), m.mul(ps.pose()).get(new float[16]), 1e-4F);
    }

    static float radians(double d) {
        return (float) Math.toRadians(d);
    }

    @Test
    void styledAndCriticalSwings() throws Exception {
        handler.setAccessible(true);
        start(FusionItems.armor(FusionArmor.PRISMATICA));
        assertEquals(13, swingTicks(FusionItems.weapon(FusionWeapon.MARTILLO_TECTONICO)));
        assertEquals(4, swingTicks(ModItems.set(DestinyMaterial.CELESTITA).sword()));
        var sword = ModItems.set(DestinyMaterial.AZULEDRA).sword();
        // wide, a -20° turn about Y, is the right-arm pose for the non-critical sword swing.
        var wide = new Matrix4f().rotateY(radians(-20));
        swing(sword, false);
        pose(wide, RIGHT);
        pose(new Matrix4f(), LEFT);
        player.setOnGround(false);
        mc.tick();
        // Leaving the ground after a non-critical swing keeps the wide pose; critical depends on
        // the state when the swing began.
        pose(wide, RIGHT);
        swing(sword, true);
        // A critical sword swing adds a -60° roll about Z and a 1.125 scale on top of wide.
        pose(new Matrix4f(wide).rotateZ(radians(-60)).scale(1.125F), RIGHT);
        swing(FusionItems.weapon(FusionWeapon.MARTILLO_TECTONICO), true);
        pose(new Matrix4f().translate(0, -0.15F, 0.025F).rotateX(radians(-55)).rotateZ(radians(-60)).scale(1.125F), RIGHT);
        swing(Items.STICK, true);
        // A stick gets no extra transform even when critical.
        pose(new Matrix4f(), RIGHT);
        swing(sword, false);
        pose(wide, RIGHT);
    }

    String drawn(SubmitNodeCollector c) {
        var s = c.submissions.remove(0);
        var t = s.texture().getPath();
        // The texture must exist in the mod's assets; the result joins render type, texture path
        // and drawn model parts.
        assertNotNull(getClass().getResource("/assets/alrinex/" + t));
        return s.renderType().name() + " " + t + s.drawnParts();
    }

    void armor(String id, List<Item> pieces) {
        world.wear(pieces);
        var c = new SubmitNodeCollector();
        HumanoidArmorLayer.forPlayer(mc.getEntityModels()).submit(new PoseStack(), c, 0, world.player, new HumanoidRenderState());
        String t = "armor_cutout_no_cull textures/entity/equipment/humanoid", q = "/" + id + ".png[";
        // Expected order: chest (body, arms), leggings texture (body, legs), boots (legs), helmet
        // (head, hat); t + "_leggings" names the separate leggings folder.
        assertEquals(t + q + "body, right_arm, left_arm]" + t + "_leggings" + q + "body, right_leg, left_leg]"
                + t + q + "right_leg, left_leg]" + t + q + "head, head/hat]",
                drawn(c) + drawn(c) + drawn(c) + drawn(c));
    }

    @Test
    void armorAndShieldRenderers() {
        start(FusionItems.armor(FusionArmor.PRISMATICA));
        armor("azuledra", ModItems.set(DestinyMaterial.AZULEDRA).armorPieces());
        armor("coloso_igneo", FusionItems.armor(FusionArmor.COLOSO_IGNEO));

        var shield = new ItemStack(ModItems.set(DestinyMaterial.AZULEDRA).shield());
        var e = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
        e.set(Enchantments.holder(Enchantments.UNBREAKING), 1);
        for (var type : List.of("entity_cutout", "entity_solid_glint")) {
            var c = new SubmitNodeCollector();
            mc.getItemModels().submit(shield, new PoseStack(), c, 0, 0);
            assertEquals(type + " textures/entity/shield/azuledra_shield.png", drawn(c).split("\\[")[0]);
            shield.set(DataComponents.ENCHANTMENTS, e.toImmutable());
        }
    }
}
