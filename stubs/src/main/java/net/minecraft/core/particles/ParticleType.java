// Stand-in for Minecraft's ParticleType: only what this mod calls, with plain behaviour.
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {
	private final boolean overrideLimiter;

	protected ParticleType(boolean overrideLimiter) {
		this.overrideLimiter = overrideLimiter;
	}

	public boolean getOverrideLimiter() {
		return overrideLimiter;
	}

	@Override
	public String toString() {
		Object id = net.minecraft.core.registries.BuiltInRegistries.PARTICLE_TYPE.getKey(this);
		return "ParticleType[" + id + "]";
	}
}
