// Stand-in for Minecraft's SoundInstance: only what this mod calls, a sound to be played by the sound manager.
package net.minecraft.client.resources.sounds;

public interface SoundInstance {}
