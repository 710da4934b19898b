// Stand-in for Minecraft's ColorParticleOption: only what this mod calls, with plain behaviour.
package net.minecraft.core.particles;

public record ColorParticleOption(ParticleType<ColorParticleOption> type, int color) implements ParticleOptions {
	public static ColorParticleOption create(ParticleType<ColorParticleOption> type, int color) {
		return new ColorParticleOption(type, (color & 0xFF000000) == 0 ? color | 0xFF000000 : color);
	}
}
