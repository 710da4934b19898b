// Stand-in for Minecraft's MapColor: only what this mod calls, with plain behaviour.
package net.minecraft.world.level.material;

public final class MapColor {
	public static final MapColor NONE = new MapColor(0, 0);
	public static final MapColor GRASS = new MapColor(1, 0x7FB238);
	public static final MapColor SAND = new MapColor(2, 0xF7E9A3);
	public static final MapColor WOOL = new MapColor(3, 0xC7C7C7);
	public static final MapColor FIRE = new MapColor(4, 0xFF0000);
	public static final MapColor WATER = new MapColor(12, 0x4040FF);
	public static final MapColor WOOD = new MapColor(13, 0x8F7748);
	public static final MapColor STONE = new MapColor(11, 0x707070);
	public static final MapColor DIRT = new MapColor(10, 0x976D4D);
	public static final MapColor COLOR_PURPLE = new MapColor(24, 0x7F3FB2);
	public static final MapColor COLOR_BROWN = new MapColor(26, 0x664C33);
	public static final MapColor COLOR_BLACK = new MapColor(29, 0x191919);
	public static final MapColor COLOR_RED = new MapColor(28, 0x993333);
	public static final MapColor NETHER = new MapColor(35, 0x700200);
	public static final MapColor CRIMSON_NYLIUM = new MapColor(53, 0xBD3031);
	public static final MapColor WARPED_NYLIUM = new MapColor(56, 0x167E86);
	public static final MapColor DEEPSLATE = new MapColor(59, 0x646464);

	public final int id;
	public final int col;

	private MapColor(int id, int col) {
		this.id = id;
		this.col = col;
	}
}
