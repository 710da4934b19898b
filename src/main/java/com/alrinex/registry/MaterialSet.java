package com.alrinex.registry;

import com.alrinex.material.DestinyMaterial;

import java.util.List;

import net.minecraft.world.item.Item;

import org.jspecify.annotations.Nullable;

/** Every item belonging to one material tier — registered in {@link ModItems}, listed in the creative tab. */
public record MaterialSet(
	DestinyMaterial material,
	Item mainItem, @Nullable Item rawItem,
	Item helmet, Item chestplate, Item leggings, Item boots,
	Item sword, Item pickaxe, Item axe, Item shovel, Item hoe,
	Item shield, Item bow
) {
	/**
	 * Order is helmet, chestplate, leggings, boots; the creative tab shows them in this order.
	 */
	public List<Item> armorPieces() {
		return List.of(helmet, chestplate, leggings, boots);
	}

	/**
	 * The shield and bow are left out and must be handled separately by callers.
	 */
	public List<Item> tools() {
		return List.of(sword, pickaxe, axe, shovel, hoe);
	}
}
