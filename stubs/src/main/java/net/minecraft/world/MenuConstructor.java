// Stand-in for Minecraft's MenuConstructor: only what this mod calls, with plain behaviour.
package net.minecraft.world;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

import org.jspecify.annotations.Nullable;

@FunctionalInterface
public interface MenuConstructor {
	@Nullable AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player);
}
