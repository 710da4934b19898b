// Stand-in for Minecraft's Biome: only what this mod calls, with plain behaviour.
package net.minecraft.world.level.biome;

public final class Biome {}
