// Stand-in for Minecraft's SimpleMenuProvider: only what this mod calls, with plain behaviour.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

import org.jspecify.annotations.Nullable;

public final class SimpleMenuProvider implements MenuProvider {
	private final MenuConstructor menuConstructor;
	private final Component title;

	public SimpleMenuProvider(MenuConstructor menuConstructor, Component title) {
		this.menuConstructor = menuConstructor;
		this.title = title;
	}

	@Override
	public Component getDisplayName() {
		return this.title;
	}

	@Override
	public @Nullable AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
		return this.menuConstructor.createMenu(containerId, inventory, player);
	}
}
