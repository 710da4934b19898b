// Stand-in for Minecraft's ColorParticleOption: only what this mod calls, with plain behaviour.
package net.minecraft.core.particles;

public class ColorParticleOption implements ParticleOptions {
	private final ParticleType<ColorParticleOption> type;
	private final int color;

	private ColorParticleOption(ParticleType<ColorParticleOption> type, int color) {
		this.type = type;
		this.color = color;
	}

	public static ColorParticleOption create(ParticleType<ColorParticleOption> type, int color) {
		return new ColorParticleOption(type, (color & 0xFF000000) == 0 ? color | 0xFF000000 : color);
	}

	public int getColor() {
		return color;
	}

	@Override
	public ParticleType<ColorParticleOption> getType() {
		return type;
	}

	@Override
	public String toString() {
		return "Color[" + type + ", " + Integer.toHexString(color) + "]";
	}
}
