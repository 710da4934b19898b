// Stand-in for Minecraft's MenuProvider: only what this mod calls, with plain behaviour.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public interface MenuProvider extends MenuConstructor {
	Component getDisplayName();
}
