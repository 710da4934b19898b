/*
 * Registers the fusion altar menu type with FusionMenu::new as its factory. The static field stays
 * null until register runs.
 */
package com.alrinex.registry;

import com.alrinex.AlriNex;
import com.alrinex.fusion.FusionMenu;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;

public final class ModMenus {
	private ModMenus() {}

	public static MenuType<FusionMenu> FUSION_ALTAR;

	public static void register() {
		FUSION_ALTAR = Registry.register(BuiltInRegistries.MENU, AlriNex.id("fusion_altar"),
			new MenuType<>(FusionMenu::new, FeatureFlags.VANILLA_SET));
	}
}
