// Stand-in for Fabric API's ServerLivingEntityEvents: only what this mod calls, with plain behaviour.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public final class ServerLivingEntityEvents {
	public static final Event<AllowDamage> ALLOW_DAMAGE = EventFactory.createArrayBacked(AllowDamage.class,
			listeners -> (entity, source, amount) -> {
				for (AllowDamage listener : listeners) {
					if (!listener.allowDamage(entity, source, amount)) {
						return false;
					}
				}
				return true;
			});

	public static final Event<AfterDamage> AFTER_DAMAGE = EventFactory.createArrayBacked(AfterDamage.class,
			listeners -> (entity, source, baseDamageTaken, damageTaken, blocked) -> {
				for (AfterDamage listener : listeners) {
					listener.afterDamage(entity, source, baseDamageTaken, damageTaken, blocked);
				}
			});

	public interface AllowDamage {
		boolean allowDamage(LivingEntity entity, DamageSource source, float amount);
	}

	public interface AfterDamage {
		void afterDamage(LivingEntity entity, DamageSource source, float baseDamageTaken, float damageTaken, boolean blocked);
	}
}
