// Stand-in for Minecraft's MenuScreens: only what this mod calls, plus the host side that opens a menu's screen.
package net.minecraft.client.gui.screens;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

import org.jspecify.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class MenuScreens {
	private static final Logger LOGGER = LoggerFactory.getLogger(MenuScreens.class);
	private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new LinkedHashMap<>();

	private MenuScreens() {}

	public static <M extends AbstractContainerMenu, U extends Screen> void register(
			MenuType<? extends M> type, ScreenConstructor<M, U> constructor) {
		if (SCREENS.putIfAbsent(type, constructor) != null) {
			throw new IllegalStateException("Duplicate attempt to register a screen for " + type);
		}
	}

	@SuppressWarnings("unchecked")
	public static <T extends AbstractContainerMenu> @Nullable Screen create(MenuType<T> type, Minecraft minecraft,
																		   int containerId, Component title) {
		ScreenConstructor<T, ?> constructor = (ScreenConstructor<T, ?>) SCREENS.get(type);
		if (constructor == null) {
			LOGGER.warn("Failed to create screen for menu type: {}", type);
			return null;
		}
		if (minecraft.player == null) {
			throw new IllegalStateException("No local player to open a menu for");
		}
		T menu = type.create(containerId, minecraft.player.getInventory());
		Screen screen = constructor.create(menu, minecraft.player.getInventory(), title);
		minecraft.player.containerMenu = menu;
		minecraft.setScreen(screen);
		return screen;
	}

	@FunctionalInterface
	public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
		U create(T menu, Inventory inventory, Component title);
	}
}
