// Stand-in for Minecraft's Relative: only what this mod calls, with plain behaviour.
package net.minecraft.world.entity;

/**
 * No constants here, unlike Minecraft's Relative teleport flags.
 */
public enum Relative {
}
