// Stand-in for Minecraft's ParticleOptions: only what this mod calls, with plain behaviour.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
