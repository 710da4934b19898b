// Stand-in for Minecraft's MobEffectInstance: only what this mod calls, with plain behaviour.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffectInstance {
	private final Holder<MobEffect> effect;
	private int duration;
	private int amplifier;

	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
		this(effect, duration, amplifier, false, true, true);
	}

	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible,
			boolean showIcon) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public Holder<MobEffect> getEffect() {
		return effect;
	}

	public int getDuration() {
		return duration;
	}

	public int getAmplifier() {
		return amplifier;
	}

	public boolean update(MobEffectInstance other) {
		if (other.amplifier < amplifier || other.amplifier == amplifier && other.duration <= duration) {
			return false;
		}
		amplifier = other.amplifier;
		duration = other.duration;
		return true;
	}

	/**
	 * Decrements even -1, Minecraft's infinite duration, which it never counts down.
	 */
	public boolean tick() {
		return --duration > 0;
	}
}
