// Stand-in for Minecraft's MenuScreens: only what this mod calls, plus the host side that opens a menu's screen.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public final class MenuScreens {
	private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

	public static <M extends AbstractContainerMenu, U extends Screen> void register(
			MenuType<? extends M> type, ScreenConstructor<M, U> constructor) {
		// Registering a type twice replaces the earlier constructor here; Minecraft throws on a
		// duplicate.
		SCREENS.put(type, constructor);
	}

	@SuppressWarnings("unchecked")
	public static <T extends AbstractContainerMenu> void create(MenuType<T> type, Minecraft minecraft, int containerId,
																Component title) {
		ScreenConstructor<T, ?> constructor = (ScreenConstructor<T, ?>) SCREENS.get(type);
		if (constructor != null && minecraft.player != null) {
			T menu = type.create(containerId, minecraft.player.getInventory());
			minecraft.player.containerMenu = menu;
			minecraft.setScreen(constructor.create(menu, minecraft.player.getInventory(), title));
		}
	}

	public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
		U create(T menu, Inventory inventory, Component title);
	}
}
