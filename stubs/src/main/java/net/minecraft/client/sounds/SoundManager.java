// Stand-in for Minecraft's SoundManager: only what this mod calls; records every played sound in a list.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
	public final List<SoundInstance> played = new ArrayList<>();

	/**
	 * Records the sound instead of playing it, unlike Minecraft's manager.
	 */
	public void play(SoundInstance sound) {
		played.add(sound);
	}
}
