package com.alrinex.fusion;

import static com.alrinex.material.DestinyMaterial.*;
import static com.alrinex.registry.ModItems.set;
import static net.minecraft.world.item.enchantment.Enchantments.*;
import static org.junit.jupiter.api.Assertions.*;

import com.alrinex.AlriNex;
import com.alrinex.TestWorld;
import com.alrinex.client.FusionAltarScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.Test;

class FusionAltarTest {
    static final BlockPos POS = new BlockPos(2, 65, 0);

    static FusionMenu open(TestWorld w) {
        w.level().setBlock(POS, FusionItems.FUSION_ALTAR.defaultBlockState(), 3);
        w.player.gameMode.useItemOn(w.player, w.level(), ItemStack.EMPTY, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(POS), Direction.UP, POS, false));
        return assertInstanceOf(FusionMenu.class, w.player.containerMenu);
    }

    static void ench(ItemStack s, int sharp, int unb) {
        var e = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
        e.set(holder(SHARPNESS), sharp);
        e.set(holder(UNBREAKING), unb);
        s.set(DataComponents.ENCHANTMENTS, e.toImmutable());
    }

    @Test
    void altarOpensMenuAndScreenWhileItStands() {
        var w = new TestWorld();
        var mc = new Minecraft(w.server);
        mc.joinLocalPlayer(w.player.getName().getString());
        var m = open(w);
        var g = new GuiGraphicsExtractor();
        assertInstanceOf(FusionAltarScreen.class, mc.screen).render(g, 0, 0, 0);
        var t = AlriNex.id("textures/gui/container/fusion_altar.png");
        assertTrue(g.blits.stream().anyMatch(b -> b.texture().equals(t)));
        assertNotNull(getClass().getResource("/assets/alrinex/" + t.getPath()));
        assertTrue(m.stillValid(w.player));
        w.level().removeBlock(POS, false);
        assertFalse(m.stillValid(w.player));
    }

    @Test
    void fusingWeaponAndArmorThroughMenuClicks() {
        var w = new TestWorld();
        var p = w.player;
        var m = open(w);
        Item[] it = {set(UMBRALITA).sword(), set(PIRITA_SOLAR).sword(), Items.DIAMOND, set(RESONITA).mainItem(),
                set(ASTRALIA).mainItem(), set(CELESTITA).armorPieces().get(0), set(CUARZO_ROSA).armorPieces().get(0)};
        var inv = p.getInventory();
        for (int i = 0; i < 7; i++) inv.setItem(i + 1, new ItemStack(it[i], i == 4 ? 2 : 1));
        ench(inv.getItem(1), 5, 0);
        ench(inv.getItem(2), 3, 2);
        // menu slot 31 + h is hotbar slot h; items shift-clicked out land in menu slots 4, 5, 6
        String seen = "";
        for (int c : new int[]{34, 32, 33, 35, 2, 36, 2, 6}) {
            m.clicked(c, 0, ClickType.QUICK_MOVE, p);
            seen += m.getSlot(3).getItem().isEmpty() ? "-" : "R";
        }
        assertEquals("-----R-R", seen);
        assertTrue(m.getSlot(0).getItem().is(it[0]));
        var r = m.getSlot(3).getItem();
        assertTrue(r.is(FusionItems.weapon(FusionWeapon.HOJA_DEL_ECLIPSE)));
        var en = r.get(DataComponents.ENCHANTMENTS);
        assertEquals(52, en.getLevel(holder(SHARPNESS)) * 10 + en.getLevel(holder(UNBREAKING)));

        m.clicked(3, 0, ClickType.PICKUP, p);
        assertSame(r.getItem(), m.getCarried().getItem());
        String n = "";
        for (int i = 0; i < 4; i++) n += m.getSlot(i).getItem().getCount();
        assertEquals("0010", n);
        assertTrue(w.level().getEntities().stream().anyMatch(e -> e instanceof LightningBolt b && b.isVisualOnly()));
        assertTrue(w.particles(ParticleTypes.TOTEM_OF_UNDYING) > 0);
        assertTrue(w.level().sounds.stream().anyMatch(x -> x.sound() == SoundEvents.TRIDENT_THUNDER.value()));
        assertTrue(w.hasAdvancement("primera_fusion"));

        for (int c : new int[]{2, 38, 37, 5}) m.clicked(c, 0, ClickType.QUICK_MOVE, p);
        assertTrue(m.getSlot(3).getItem().is(FusionItems.armor(FusionArmor.PRISMATICA).get(0)));
    }
}
