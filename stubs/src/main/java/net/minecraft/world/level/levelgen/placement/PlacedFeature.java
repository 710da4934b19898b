// Stand-in for Minecraft's PlacedFeature: only what this mod calls, with plain behaviour.
package net.minecraft.world.level.levelgen.placement;

public final class PlacedFeature {}
