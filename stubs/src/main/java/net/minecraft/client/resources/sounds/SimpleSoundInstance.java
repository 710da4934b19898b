// Stand-in for Minecraft's SimpleSoundInstance: only what this mod calls, a fixed sound with volume and pitch.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public record SimpleSoundInstance(SoundEvent sound, SoundSource source, float volume, float pitch)
		implements SoundInstance {
	public static SimpleSoundInstance forUI(SoundEvent sound, float pitch) {
		return new SimpleSoundInstance(sound, SoundSource.UI, 0.25F, pitch);
	}
}
