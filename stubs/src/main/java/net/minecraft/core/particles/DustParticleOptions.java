// Stand-in for Minecraft's DustParticleOptions: only what this mod calls, with plain behaviour.
package net.minecraft.core.particles;

public class DustParticleOptions implements ParticleOptions {
	private final int color;
	private final float scale;

	public DustParticleOptions(int color, float scale) {
		this.color = color;
		this.scale = scale;
	}

	public int getColor() {
		return color;
	}

	public float getScale() {
		return scale;
	}

	@Override
	public ParticleType<DustParticleOptions> getType() {
		return ParticleTypes.DUST;
	}

	@Override
	public String toString() {
		return "Dust[" + Integer.toHexString(color) + ", " + scale + "]";
	}
}
