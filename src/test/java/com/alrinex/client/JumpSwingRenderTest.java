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
import net.fabricmc.loader.impl.launch.*;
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
import org.spongepowered.asm.mixin.injection.*;

class JumpSwingRenderTest {
    TestWorld w;
    Minecraft mc;
    LocalPlayer p;
    Method h = FirstPersonSwingMixin.class.getDeclaredMethods()[0];

    static {
        Launcher.load();
    }

    void start(List<Item> set) {
        w = new TestWorld();
        mc = new Minecraft(w.server);
        p = mc.joinLocalPlayer(w.player.getScoreboardName());
        w.wear(set);
        for (var s : EquipmentSlot.values()) p.setItemSlot(s, w.player.getItemBySlot(s));
        w.player.setOnGround(false);
    }

    void key(boolean d) {
        mc.options.keyJump.setDown(d);
        mc.tick();
    }

    boolean press() {
        p.setDeltaMovement(Vec3.ZERO);
        key(false);
        key(true);
        return p.getDeltaMovement().y > 0;
    }

    void ground() {
        p.setOnGround(true);
        key(true);
        p.setOnGround(false);
    }

    boolean jump() {
        ground();
        return press();
    }

    long sounds() {
        return w.level().sounds.stream().filter(s -> s.sound() == ModSounds.DOUBLE_JUMP.value()).count();
    }

    boolean advanced() {
        return w.hasAdvancement("habilidad_astralia_armadura");
    }

    @Test
    void astraliaAirJump() {
        start(ModItems.set(DestinyMaterial.ASTRALIA).armorPieces());
        p.snapTo(0, 80, 0, 90, 30);
        ground();
        p.setDeltaMovement(0.1, -1, 0);
        p.fallDistance = w.player.fallDistance = 5;
        key(true);
        assertEquals(-1, p.getDeltaMovement().y);
        key(false);
        key(true);
        var v = p.getDeltaMovement();
        assertArrayEquals(new double[] {-0.15, 0.62, 0, 0, 0}, new double[] {v.x, v.y, v.z, p.fallDistance, w.player.fallDistance}, 1e-6);
        assertEquals(1, sounds());
        assertEquals(1, w.particles(ParticleTypes.END_ROD));
        assertTrue(advanced());
        assertFalse(press());
        mc.level.setBlock(p.blockPosition(), Blocks.LADDER.defaultBlockState(), 3);
        key(false);
        mc.level.removeBlock(p.blockPosition(), false);
        assertTrue(press());
    }

    @Test
    void doubleJumpRules() {
        start(FusionItems.armor(FusionArmor.ASTRAL_DEL_VACIO));
        assertTrue(jump());
        assertFalse(advanced());
        p.getAbilities().flying = true;
        assertFalse(jump());
        p.getAbilities().flying = false;
        key(true);
        p.startRiding(w.player);
        assertFalse(jump());
        p.stopRiding();
        p.setFallFlying(true);
        assertFalse(jump());
        p.setFallFlying(false);
        w.player.setOnGround(true);
        w.player.fallDistance = 3;
        assertTrue(jump());
        w.player.setOnGround(false);
        w.player.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
        assertTrue(jump());
        assertEquals(3, w.player.fallDistance);
        assertEquals(1, sounds());
        p.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
        assertFalse(jump());
    }

    void swing(Item item, boolean crit) {
        for (int i = 0; i < 9; i++) mc.tick();
        p.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(item));
        p.setOnGround(!crit);
        p.fallDistance = 2;
        p.swing(InteractionHand.MAIN_HAND);
        mc.tick();
    }

    int swingTicks(Item item) {
        p.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(item));
        p.swing(InteractionHand.MAIN_HAND);
        int ticks = 0;
        for (; p.getCurrentSwing() != null; ticks++) mc.tick();
        return ticks;
    }

    void pose(Matrix4f want, HumanoidArm arm) throws Exception {
        var ps = new PoseStack();
        new FirstPersonHandsAndItemsRenderer().swingArm(1 / 6F, ps, 1, arm);
        var m = new Matrix4f(ps.pose()).invert();
        h.invoke(new FirstPersonSwingMixin() {}, 1 / 6F, ps, 1, arm, null);
        assertArrayEquals(want.get(new float[16]), m.mul(ps.pose()).get(new float[16]), 1e-4F);
    }

    static float r(double d) {
        return (float) Math.toRadians(d);
    }

    @Test
    void styledAndCriticalSwings() throws Exception {
        var in = h.getAnnotation(Inject.class);
        assertEquals("swingArm TAIL", in.method()[0] + " " + in.at()[0].value());
        FirstPersonHandsAndItemsRenderer.class.getMethod("swingArm", Arrays.copyOf(h.getParameterTypes(), 4));
        h.setAccessible(true);
        var cfg = new String(getClass().getResourceAsStream("/alrinex.mixins.json").readAllBytes()).replaceAll("\\s", "");
        assertTrue(cfg.contains("\"package\":\"com.alrinex.mixin\"") && cfg.contains("\"client\":[\"client.FirstPersonSwingMixin\"]"));

        start(FusionItems.armor(FusionArmor.PRISMATICA));
        assertEquals(13, swingTicks(FusionItems.weapon(FusionWeapon.MARTILLO_TECTONICO)));
        assertEquals(4, swingTicks(ModItems.set(DestinyMaterial.CELESTITA).sword()));
        var sword = ModItems.set(DestinyMaterial.AZULEDRA).sword();
        var wide = new Matrix4f().rotateY(r(-20));
        swing(sword, false);
        pose(wide, RIGHT);
        pose(new Matrix4f(), LEFT);
        p.setOnGround(false);
        mc.tick();
        pose(wide, RIGHT);
        swing(sword, true);
        pose(new Matrix4f(wide).rotateZ(r(-60)).scale(1.125F), RIGHT);
        swing(FusionItems.weapon(FusionWeapon.MARTILLO_TECTONICO), true);
        pose(new Matrix4f().translate(0, -0.15F, 0.025F).rotateX(r(-55)).rotateZ(r(-60)).scale(1.125F), RIGHT);
        swing(Items.STICK, true);
        pose(new Matrix4f(), RIGHT);
        swing(sword, false);
        pose(wide, RIGHT);
    }

    String drawn(SubmitNodeCollector c) {
        var s = c.submissions.remove(0);
        var t = s.texture().getPath();
        assertNotNull(getClass().getResource("/assets/alrinex/" + t));
        return s.renderType().name() + " " + t + s.drawnParts();
    }

    void armor(String id, List<Item> pieces) {
        w.wear(pieces);
        var c = new SubmitNodeCollector();
        HumanoidArmorLayer.forPlayer(mc.getEntityModels()).submit(new PoseStack(), c, 0, w.player, new HumanoidRenderState());
        String t = "armor_cutout_no_cull textures/entity/equipment/humanoid", q = "/" + id + ".png[";
        assertEquals(t + q + "body, right_arm, left_arm]" + t + "_leggings" + q + "body, right_leg, left_leg]"
                + t + q + "right_leg, left_leg]" + t + q + "head, head/hat]", drawn(c) + drawn(c) + drawn(c) + drawn(c));
    }

    @Test
    void armorAndShieldRenderers() {
        start(FusionItems.armor(FusionArmor.PRISMATICA));
        for (var m : DestinyMaterial.values()) armor(m.id(), ModItems.set(m).armorPieces());
        for (var f : FusionArmor.values()) armor(f.id(), FusionItems.armor(f));

        var e = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
        e.set(Enchantments.holder(Enchantments.UNBREAKING), 1);
        for (var m : DestinyMaterial.values()) {
            var shield = new ItemStack(ModItems.set(m).shield());
            for (var type : List.of("entity_cutout", "entity_solid_glint")) {
                var c = new SubmitNodeCollector();
                mc.getItemModels().submit(shield, new PoseStack(), c, 0, 0);
                assertEquals(type + " textures/entity/shield/" + m.id() + "_shield.png", drawn(c).split("\\[")[0]);
                shield.set(DataComponents.ENCHANTMENTS, e.toImmutable());
            }
        }
    }
}
