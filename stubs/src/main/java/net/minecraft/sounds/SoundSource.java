// Stand-in for Minecraft's SoundSource: only what this mod calls, with plain behaviour.
package net.minecraft.sounds;

public enum SoundSource {
	BLOCKS,
	NEUTRAL,
	PLAYERS
}
