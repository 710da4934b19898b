// Stand-in for Minecraft's SimpleParticleType: only what this mod calls, with plain behaviour.
package net.minecraft.core.particles;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
}
