package com.alrinex.client;

import static org.junit.jupiter.api.Assertions.*;

import com.alrinex.fusion.*;
import com.alrinex.material.DestinyMaterial;
import com.alrinex.registry.ModItems;
import java.util.*;
import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.TranslatableContents;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;

class TooltipTest {
    private static final String T = "tooltip.alrinex.";

    private static List<String> keys(Item i) {
        var lines = new ItemStack(i).getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL);
        lines.forEach(c -> assertFalse(c.getString().contains("alrinex."), c.getString()));
        return lines.stream().skip(1).map(c -> ((TranslatableContents) c.getContents()).getKey()).toList();
    }

    @Test
    void tooltipsAddFusionAuthorAndPieceLines() {
        Launcher.load();
        BuiltInRegistries.ITEM.stream().forEach(TooltipTest::keys);
        assertEquals(List.of("book.byAuthor"), keys(ModItems.GUIDE_BOOK));
        for (DestinyMaterial m : DestinyMaterial.values()) {
            var s = ModItems.set(m);
            Map.of(s.boots(), ".armor", s.axe(), ".weapon", s.pickaxe(), ".pickaxe", s.bow(), ".bow")
                    .forEach((i, k) -> assertTrue(keys(i).contains(T + m.id() + k), k));
            assertEquals(List.of(T + "shield." + m.dimension().name().toLowerCase()), keys(s.shield()));
            assertEquals(List.of(), keys(s.shovel()));
        }
        for (FusionWeapon w : FusionWeapon.values()) {
            assertEquals(T + "fusion_ingredient", keys(ModItems.set(w.firstSword()).sword()).get(0));
            assertEquals(List.of(T + "fusion_ingredient"), keys(ModItems.set(w.catalyst()).mainItem()));
            assertEquals(List.of(T + "fusion", T + w.id()), keys(FusionItems.weapon(w)));
        }
        for (FusionArmor a : FusionArmor.values()) {
            for (Item p : FusionItems.armor(a)) {
                assertEquals(List.of(T + "fusion", T + "full_set", T + a.id()), keys(p));
            }
        }
    }
}
