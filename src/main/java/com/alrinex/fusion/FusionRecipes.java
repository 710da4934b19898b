package com.alrinex.fusion;

import com.alrinex.registry.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Catálogo de recetas de fusión derivado de los enums de fusión: dos piezas
 * fuente (en cualquier orden) más un catalizador fijo.
 */
public final class FusionRecipes {
    /**
     * Built lazily on the first call to all() and never reset; the check and the assignment are
     * not synchronized.
     */
    private static List<Recipe> recipes;

    private FusionRecipes() {
    }

    /** Una receta de fusión: ambas piezas, el catalizador necesario y el resultado. */
    public record Recipe(Item first, Item second, Item catalyst, Item result) {
        /**
         * Order-insensitive on the two pieces, but the catalyst must sit in its own slot.
         */
        boolean matches(ItemStack a, ItemStack b, ItemStack catalystStack) {
            if (!catalystStack.is(catalyst)) return false;
            return (a.is(first) && b.is(second)) || (a.is(second) && b.is(first));
        }
    }

    /** Todas las recetas registradas, derivadas de {@code FusionWeapon}/{@code FusionArmor}. */
    public static List<Recipe> all() {
        // Deferred so that ModItems and FusionItems are looked up only once the items exist.
        if (recipes == null) {
            List<Recipe> list = new ArrayList<>();
            for (FusionWeapon weapon : FusionWeapon.values()) {
                list.add(new Recipe(
                        ModItems.set(weapon.firstSword()).sword(),
                        ModItems.set(weapon.secondSword()).sword(),
                        ModItems.set(weapon.catalyst()).mainItem(),
                        FusionItems.weapon(weapon)));
            }
            for (FusionArmor set : FusionArmor.values()) {
                List<Item> results = FusionItems.armor(set);
                List<Item> firstPieces = ModItems.set(set.first()).armorPieces();
                List<Item> secondPieces = ModItems.set(set.second()).armorPieces();
                Item catalyst = ModItems.set(set.catalyst()).mainItem();
                // Pairs armor pieces by index, so both source sets' armorPieces() must be at least
                // as long as the fusion result list and in the same slot order.
                for (int slot = 0; slot < results.size(); slot++) {
                    list.add(new Recipe(firstPieces.get(slot), secondPieces.get(slot), catalyst, results.get(slot)));
                }
            }
            // Published as an immutable copy so callers cannot add or remove recipes.
            recipes = List.copyOf(list);
        }
        return recipes;
    }

    /**
     * Resultado de una fusión: devuelve un stack nuevo de la pieza resultante
     * o vacío si no hay receta que combine estas tres piezas.
     */
    public static ItemStack result(ItemStack a, ItemStack b, ItemStack catalyst) {
        // Any empty slot yields no result, even before the recipes are scanned.
        if (a.isEmpty() || b.isEmpty() || catalyst.isEmpty()) return ItemStack.EMPTY;
        // First match wins; if two recipes share the same ingredients, list order decides.
        for (Recipe recipe : all()) {
            if (recipe.matches(a, b, catalyst)) return new ItemStack(recipe.result());
        }
        return ItemStack.EMPTY;
    }

    /** ¿El stack es alguno de los tres ingredientes de alguna receta? */
    public static boolean isIngredient(ItemStack stack) {
        // Scans every recipe on each call, so the cost grows with the number of recipes.
        for (Recipe recipe : all()) {
            if (stack.is(recipe.first()) || stack.is(recipe.second()) || stack.is(recipe.catalyst())) return true;
        }
        return false;
    }
}
