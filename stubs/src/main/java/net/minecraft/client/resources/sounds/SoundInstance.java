// Stand-in for Minecraft's SoundInstance: only what this mod calls, a sound to be played by the sound manager.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundSource;

public interface SoundInstance {
	Identifier getIdentifier();

	SoundSource getSource();

	float getVolume();

	float getPitch();
}
