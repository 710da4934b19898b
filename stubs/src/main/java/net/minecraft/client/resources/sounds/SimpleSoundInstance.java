// Stand-in for Minecraft's SimpleSoundInstance: only what this mod calls, a sound for the sound manager to play.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;

public record SimpleSoundInstance() implements SoundInstance {
	/**
	 * Drops the sound and pitch, which Minecraft's instance keeps.
	 */
	public static SimpleSoundInstance forUI(SoundEvent sound, float pitch) {
		return new SimpleSoundInstance();
	}
}
