// Stand-in for Minecraft's DustParticleOptions: only what this mod calls, with plain behaviour.
package net.minecraft.core.particles;

public record DustParticleOptions(int color, float scale) implements ParticleOptions {
}
