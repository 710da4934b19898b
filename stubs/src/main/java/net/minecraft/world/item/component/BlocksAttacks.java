// Stand-in for Minecraft's BlocksAttacks: only what this mod calls, with plain behaviour.
package net.minecraft.world.item.component;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;

public record BlocksAttacks(float blockDelaySeconds, float disableCooldownScale, List<DamageReduction> damageReductions,
		ItemDamageFunction itemDamage, Optional<HolderSet<DamageType>> bypassedBy, Optional<Holder<SoundEvent>> blockSound,
		Optional<Holder<SoundEvent>> disableSound) {

	public int blockDelayTicks() {
		return Math.round(this.blockDelaySeconds * 20.0F);
	}

	public boolean bypassedBy(DamageSource source) {
		return this.bypassedBy.map(set -> matches(set, source)).orElse(false);
	}

	public float resolveBlockedDamage(DamageSource source, float damage, double angleDegrees) {
		float blocked = 0.0F;
		for (DamageReduction reduction : this.damageReductions) {
			blocked += reduction.resolve(source, damage, angleDegrees);
		}
		return Math.max(0.0F, Math.min(blocked, damage));
	}

	private static boolean matches(HolderSet<DamageType> set, DamageSource source) {
		return set instanceof HolderSet.Named<DamageType> named && source.is(named.key());
	}

	public record DamageReduction(float horizontalBlockingAngle, Optional<HolderSet<DamageType>> type, float base, float factor) {
		public float resolve(DamageSource source, float damage, double angleDegrees) {
			if (angleDegrees > this.horizontalBlockingAngle) return 0.0F;
			if (this.type.isPresent() && !matches(this.type.get(), source)) return 0.0F;
			return Math.max(0.0F, Math.min(this.base + this.factor * damage, damage));
		}
	}

	public record ItemDamageFunction(float threshold, float base, float factor) {
		public int apply(float damage) {
			return damage < this.threshold ? 0 : (int) Math.floor(this.base + this.factor * damage);
		}
	}
}
