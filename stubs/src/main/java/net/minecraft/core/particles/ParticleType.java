// Stand-in for Minecraft's ParticleType: only what this mod calls, with plain behaviour.
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {
}
