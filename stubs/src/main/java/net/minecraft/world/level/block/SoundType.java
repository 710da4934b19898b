// Stand-in for Minecraft's SoundType: only what this mod calls, with plain behaviour.
package net.minecraft.world.level.block;

/**
 * No sounds, volume or pitch here, unlike Minecraft.
 */
public final class SoundType {
	public static final SoundType STONE = new SoundType();
	public static final SoundType DEEPSLATE = new SoundType();
	public static final SoundType NETHER_ORE = new SoundType();
	public static final SoundType SOUL_SOIL = new SoundType();
	public static final SoundType ANCIENT_DEBRIS = new SoundType();
	public static final SoundType AMETHYST = new SoundType();
}
