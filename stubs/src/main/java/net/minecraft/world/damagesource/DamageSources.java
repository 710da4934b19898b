// Stand-in for Minecraft's DamageSources: only what this mod calls, with plain behaviour.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;

import org.jspecify.annotations.Nullable;

public class DamageSources {
	private static DamageSource source(String type, @Nullable Entity direct, @Nullable Entity causing) {
		return new DamageSource(ResourceKey.create(Registries.DAMAGE_TYPE, Identifier.withDefaultNamespace(type)),
				direct, causing);
	}

	public DamageSource mobAttack(LivingEntity attacker) {
		return source("mob_attack", attacker, attacker);
	}

	public DamageSource playerAttack(Player player) {
		return source("player_attack", player, player);
	}

	public DamageSource arrow(AbstractArrow arrow, @Nullable Entity owner) {
		return source("arrow", arrow, owner);
	}

	public DamageSource indirectMagic(Entity direct, @Nullable Entity causing) {
		return source("indirect_magic", direct, causing);
	}

	/**
	 * A new source on each call; Minecraft's DamageSources hands back one shared instance each for
	 * magic, onFire, lava and fall.
	 */
	public DamageSource magic() {
		return source("magic", null, null);
	}

	public DamageSource onFire() {
		return source("on_fire", null, null);
	}

	public DamageSource lava() {
		return source("lava", null, null);
	}

	public DamageSource fall() {
		return source("fall", null, null);
	}
}
