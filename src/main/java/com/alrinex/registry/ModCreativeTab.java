/*
 * Builds and registers the mod's single creative tab. Its icon and contents are lambdas, so
 * ModItems, ModBlocks and FusionItems are read only when the tab is displayed, not when register
 * runs. Items appear in a fixed order: the guide book, then one group per material in enum order,
 * then the fusion altar, the fusion weapons and the fusion armor.
 */
package com.alrinex.registry;

import com.alrinex.AlriNex;
import com.alrinex.fusion.FusionArmor;
import com.alrinex.fusion.FusionItems;
import com.alrinex.fusion.FusionWeapon;
import com.alrinex.material.DestinyMaterial;

import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public final class ModCreativeTab {
	private ModCreativeTab() {}

	public static final ResourceKey<CreativeModeTab> KEY = ResourceKey.create(Registries.CREATIVE_MODE_TAB, AlriNex.id("piedras_del_destino"));

	public static void register() {
		CreativeModeTab tab = FabricCreativeModeTab.builder()
			.title(Component.translatable("itemGroup.alrinex.piedras_del_destino"))
			.icon(() -> new ItemStack(ModItems.set(DestinyMaterial.VOIDITA).mainItem()))
			.displayItems((params, output) -> {
				// The guide book is listed first, ahead of every material group.
				output.accept(ModItems.GUIDE_BOOK);
				for (DestinyMaterial material : DestinyMaterial.values()) {
					MaterialSet set = ModItems.set(material);
					// Ores come first in each group, in OreVariant declaration order because the
					// stored map is an EnumMap.
					ModBlocks.ores(material).values().forEach(output::accept);
					// A material without a raw item stores null here, so nothing is passed to the
					// output for it.
					if (set.rawItem() != null) output.accept(set.rawItem());
					output.accept(set.mainItem());
					set.armorPieces().forEach(output::accept);
					set.tools().forEach(output::accept);
					output.accept(set.shield());
					output.accept(set.bow());
					// The smithing template appears only once, right after the Infernalita group.
					if (material == DestinyMaterial.INFERNALITA) {
						output.accept(ModItems.INFERNALITA_UPGRADE_SMITHING_TEMPLATE);
					}
				}
				output.accept(FusionItems.FUSION_ALTAR_ITEM);
				for (FusionWeapon weapon : FusionWeapon.values()) output.accept(FusionItems.weapon(weapon));
				// Each fusion armor entry can supply several items, and all are added in list
				// order.
				for (FusionArmor piece : FusionArmor.values()) FusionItems.armor(piece).forEach(output::accept);
			})
			.build();

		Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, KEY, tab);
	}
}
