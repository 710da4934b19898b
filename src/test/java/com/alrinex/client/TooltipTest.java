/*
 * Checks item tooltips by translation key: the helper builds an item's tooltip, rejects any line
 * whose text still contains "alrinex.", drops the name line and returns the remaining keys without
 * the "tooltip.alrinex." prefix.
 */
package com.alrinex.client;

import static org.junit.jupiter.api.Assertions.*;

import com.alrinex.TestWorld;
import com.alrinex.fusion.*;
import com.alrinex.material.DestinyMaterial;
import com.alrinex.registry.ModItems;
import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.TranslatableContents;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.Test;

class TooltipTest {
    private static List<String> keys(Item item) {
        var lines = new ItemStack(item).getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL);
        lines.forEach(c -> assertFalse(c.getString().contains("alrinex."), c.getString()));
        // Each line after the name must be translatable, or the cast throws.
        return lines.stream().skip(1).map(c -> ((TranslatableContents) c.getContents()).getKey().replace("tooltip.alrinex.", "")).toList();
    }

    @Test
    void tooltipsAddFusionAuthorAndPieceLines() {
        // The world is built only for its side effects; the instance is not kept.
        new TestWorld();
        // Every registered item, vanilla ones included, passes the key check.
        BuiltInRegistries.ITEM.stream().forEach(TooltipTest::keys);
        // Azuledra is in no fusion recipe.
        var set = ModItems.set(DestinyMaterial.AZULEDRA);
        // The shovel has no extra lines; the guide book's author key stays whole because it lacks
        // the stripped prefix.
        Map.of(set.boots(), List.of("full_set", "azuledra.armor"), set.axe(), List.of("azuledra.weapon"),
                set.pickaxe(), List.of("azuledra.pickaxe"), set.bow(), List.of("azuledra.bow"),
                set.shield(), List.of("shield.overworld"), set.shovel(), List.of(),
                ModItems.set(FusionWeapon.HOJA_DEL_ECLIPSE.catalyst()).mainItem(), List.of("fusion_ingredient"),
                FusionItems.weapon(FusionWeapon.HOJA_DEL_ECLIPSE), List.of("fusion", "hoja_del_eclipse"),
                FusionItems.armor(FusionArmor.PRISMATICA).get(0), List.of("fusion", "full_set", "prismatica"),
                ModItems.GUIDE_BOOK, List.of("book.byAuthor")).forEach((item, lines) -> assertEquals(lines, keys(item)));
    }
}
