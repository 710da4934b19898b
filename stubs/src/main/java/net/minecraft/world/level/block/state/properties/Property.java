// Stand-in for Minecraft's Property: only what this mod calls, with plain behaviour.
package net.minecraft.world.level.block.state.properties;

public abstract class Property<T extends Comparable<T>> {
}
