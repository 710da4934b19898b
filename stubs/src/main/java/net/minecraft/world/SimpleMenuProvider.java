// Stand-in for Minecraft's SimpleMenuProvider: only what this mod calls, with plain behaviour.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public record SimpleMenuProvider(MenuConstructor menuConstructor, Component title) implements MenuProvider {
	@Override
	public Component getDisplayName() {
		return this.title;
	}

	@Override
	public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
		return this.menuConstructor.createMenu(containerId, inventory, player);
	}
}
