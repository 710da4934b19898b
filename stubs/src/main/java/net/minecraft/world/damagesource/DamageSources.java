// Stand-in for Minecraft's DamageSources: only what this mod calls, with plain behaviour.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jspecify.annotations.Nullable;

public class DamageSources {
	private static final Map<ResourceKey<DamageType>, Holder<DamageType>> TYPES = new LinkedHashMap<>();

	static {
		type(DamageTypes.IN_FIRE, "inFire", 0.1F);
		type(DamageTypes.ON_FIRE, "onFire", 0.0F);
		type(DamageTypes.LAVA, "lava", 0.1F);
		type(DamageTypes.FALL, "fall", 0.0F);
		type(DamageTypes.FELL_OUT_OF_WORLD, "outOfWorld", 0.0F);
		type(DamageTypes.GENERIC, "generic", 0.0F);
		type(DamageTypes.MAGIC, "magic", 0.0F);
		type(DamageTypes.INDIRECT_MAGIC, "indirectMagic", 0.0F);
		type(DamageTypes.MOB_ATTACK, "mob", 0.1F);
		type(DamageTypes.PLAYER_ATTACK, "player", 0.1F);
		type(DamageTypes.ARROW, "arrow", 0.1F);
	}

	private static void type(ResourceKey<DamageType> key, String msgId, float exhaustion) {
		TYPES.put(key, new Holder.Reference<>(key, new DamageType(msgId, exhaustion)));
	}

	public DamageSources() {
	}

	public static Holder<DamageType> holder(ResourceKey<DamageType> key) {
		Holder<DamageType> holder = TYPES.get(key);
		if (holder == null) {
			throw new IllegalArgumentException("Unknown damage type " + key.identifier());
		}
		return holder;
	}

	public DamageSource source(ResourceKey<DamageType> key, @Nullable Entity direct, @Nullable Entity causing) {
		return new DamageSource(holder(key), direct, causing);
	}

	public DamageSource mobAttack(LivingEntity attacker) {
		return source(DamageTypes.MOB_ATTACK, attacker, attacker);
	}

	public DamageSource playerAttack(Player player) {
		return source(DamageTypes.PLAYER_ATTACK, player, player);
	}

	public DamageSource arrow(AbstractArrow arrow, @Nullable Entity owner) {
		return source(DamageTypes.ARROW, arrow, owner);
	}

	public DamageSource indirectMagic(Entity direct, @Nullable Entity causing) {
		return source(DamageTypes.INDIRECT_MAGIC, direct, causing);
	}

	public DamageSource magic() {
		return source(DamageTypes.MAGIC, null, null);
	}

	public DamageSource onFire() {
		return source(DamageTypes.ON_FIRE, null, null);
	}

	public DamageSource inFire() {
		return source(DamageTypes.IN_FIRE, null, null);
	}

	public DamageSource lava() {
		return source(DamageTypes.LAVA, null, null);
	}

	public DamageSource fall() {
		return source(DamageTypes.FALL, null, null);
	}

	public DamageSource generic() {
		return source(DamageTypes.GENERIC, null, null);
	}

	public DamageSource fellOutOfWorld() {
		return source(DamageTypes.FELL_OUT_OF_WORLD, null, null);
	}
}
