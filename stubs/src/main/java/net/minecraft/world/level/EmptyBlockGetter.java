// Stand-in for Minecraft's EmptyBlockGetter: only what this mod calls, with plain behaviour.
package net.minecraft.world.level;

public enum EmptyBlockGetter implements BlockGetter {
	INSTANCE
}
