// Stand-in for Minecraft's BlockGetter: only what this mod calls, with plain behaviour.
package net.minecraft.world.level;

public interface BlockGetter {
}
