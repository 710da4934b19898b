// Stand-in for Minecraft's MapColor: only what this mod calls, with plain behaviour.
package net.minecraft.world.level.material;

/**
 * No colour values here, unlike Minecraft.
 */
public final class MapColor {
	public static final MapColor SAND = new MapColor();
	public static final MapColor STONE = new MapColor();
	public static final MapColor COLOR_PURPLE = new MapColor();
	public static final MapColor COLOR_BROWN = new MapColor();
	public static final MapColor COLOR_BLACK = new MapColor();
	public static final MapColor NETHER = new MapColor();
	public static final MapColor DEEPSLATE = new MapColor();
}
