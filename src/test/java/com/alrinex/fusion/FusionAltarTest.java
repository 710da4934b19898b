/*
 * Opens the fusion altar's menu with a right-click on a placed altar, then checks the client
 * screen, the menu staying valid only while the block stands, and fusions driven by shift-clicks.
 * Menu slot 3 holds the result, read after each click; taking it consumes the inputs and brings
 * lightning, particles, a sound and an advancement.
 */
package com.alrinex.fusion;

import static com.alrinex.material.DestinyMaterial.*;
import static com.alrinex.registry.ModItems.set;
import static net.minecraft.world.item.enchantment.Enchantments.*;
import static org.junit.jupiter.api.Assertions.*;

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
    static final BlockPos ALTAR = new BlockPos(2, 65, 0);
    final TestWorld world = new TestWorld();

    FusionMenu open() {
        world.level().setBlock(ALTAR, FusionItems.FUSION_ALTAR.defaultBlockState(), 3);
        // An empty-hand use on the block's top face at its centre, as a right-click sends.
        world.player.gameMode.useItemOn(world.player, world.level(), ItemStack.EMPTY, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(ALTAR), Direction.UP, ALTAR, false));
        return assertInstanceOf(FusionMenu.class, world.player.containerMenu);
    }

    static void enchant(ItemStack s, int sharp, int unb) {
        // Starting from no enchantments means the stack's old ones are replaced, not merged.
        var e = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
        e.set(holder(SHARPNESS), sharp);
        e.set(holder(UNBREAKING), unb);
        s.set(DataComponents.ENCHANTMENTS, e.toImmutable());
    }

    @Test
    void altarOpensMenuAndScreenWhileItStands() {
        var mc = new Minecraft(world.server);
        mc.joinLocalPlayer(world.player.getName().getString());
        var m = open();
        var g = new GuiGraphicsExtractor();
        assertInstanceOf(FusionAltarScreen.class, mc.screen).render(g, 0, 0, 0);
        assertNotNull(getClass().getResource("/assets/alrinex/" + g.blits.get(0).texture().getPath()));
        assertTrue(m.stillValid(world.player));
        world.level().removeBlock(ALTAR, false);
        assertFalse(m.stillValid(world.player));
    }

    @Test
    void fusingWeaponAndArmorThroughMenuClicks() {
        var player = world.player;
        var m = open();
        Item[] it = {set(UMBRALITA).sword(), set(PIRITA_SOLAR).sword(), Items.DIAMOND, set(RESONITA).mainItem(),
                set(ASTRALIA).mainItem(), set(CELESTITA).armorPieces().get(0), set(CUARZO_ROSA).armorPieces().get(0)};
        var inv = player.getInventory();
        // Hotbar slots 1 to 7 get one item each; index 4 gets two.
        for (int i = 0; i < 7; i++) inv.setItem(i + 1, new ItemStack(it[i], i == 4 ? 2 : 1));
        enchant(inv.getItem(1), 5, 0);
        enchant(inv.getItem(2), 3, 2);
        // menu slot 31 + h is hotbar slot h; items shift-clicked out land in menu slots 4, 5, 6
        String seen = "";
        for (int c : new int[]{34, 32, 33, 35, 2, 36, 2, 6}) {
            m.clicked(c, 0, ClickType.QUICK_MOVE, player);
            // One character per click: "R" when the result slot holds an item, "-" when empty.
            seen += m.getSlot(3).getItem().isEmpty() ? "-" : "R";
        }
        // The result first appears on the click at 36 (hotbar 5, the stack of two), vanishes when
        // slot 2 is shifted out, and returns when slot 6 is shifted back.
        assertEquals("-----R-R", seen);
        var r = m.getSlot(3).getItem();
        assertTrue(r.is(FusionItems.weapon(FusionWeapon.HOJA_DEL_ECLIPSE)));
        var en = r.get(DataComponents.ENCHANTMENTS);
        // 52 decodes as Sharpness 5 and Unbreaking 2, the higher level of each from the two
        // enchanted swords (5/0 and 3/2).
        assertEquals(52, en.getLevel(holder(SHARPNESS)) * 10 + en.getLevel(holder(UNBREAKING)));

        m.clicked(3, 0, ClickType.PICKUP, player);
        String n = "";
        for (int i = 0; i < 4; i++) n += m.getSlot(i).getItem().getCount();
        // Counts of slots 0 to 3 after taking the result: only slot 2 keeps an item.
        assertEquals("0010", n);
        // The lightning must be visual-only.
        assertTrue(world.level().getEntities().stream().anyMatch(e -> e instanceof LightningBolt b && b.isVisualOnly()));
        assertTrue(world.particles(ParticleTypes.TOTEM_OF_UNDYING) > 0);
        assertTrue(world.sounds(SoundEvents.TRIDENT_THUNDER.value()) > 0);
        assertTrue(world.hasAdvancement("primera_fusion"));

        // Clearing slot 2, adding hotbar slots 7 and 6 and shifting slot 5 back yields the
        // PRISMATICA piece.
        for (int c : new int[]{2, 38, 37, 5}) m.clicked(c, 0, ClickType.QUICK_MOVE, player);
        assertTrue(m.getSlot(3).getItem().is(FusionItems.armor(FusionArmor.PRISMATICA).get(0)));
    }
}
