// Stand-in for Minecraft's ParticleTypes: only what this mod calls, with plain behaviour.
package net.minecraft.core.particles;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class ParticleTypes {
	public static final ParticleType<ColorParticleOption> FLASH = register("flash", new ParticleType<>());
	public static final SimpleParticleType CLOUD = register("cloud");
	public static final SimpleParticleType CRIT = register("crit");
	public static final SimpleParticleType DAMAGE_INDICATOR = register("damage_indicator");
	public static final SimpleParticleType ELECTRIC_SPARK = register("electric_spark");
	public static final SimpleParticleType ENCHANT = register("enchant");
	public static final SimpleParticleType ENCHANTED_HIT = register("enchanted_hit");
	public static final SimpleParticleType END_ROD = register("end_rod");
	public static final SimpleParticleType EXPLOSION = register("explosion");
	public static final SimpleParticleType FLAME = register("flame");
	public static final SimpleParticleType HEART = register("heart");
	public static final SimpleParticleType LARGE_SMOKE = register("large_smoke");
	public static final SimpleParticleType LAVA = register("lava");
	public static final SimpleParticleType PORTAL = register("portal");
	public static final SimpleParticleType REVERSE_PORTAL = register("reverse_portal");
	public static final SimpleParticleType SONIC_BOOM = register("sonic_boom");
	public static final SimpleParticleType SQUID_INK = register("squid_ink");
	public static final SimpleParticleType SWEEP_ATTACK = register("sweep_attack");
	public static final SimpleParticleType TOTEM_OF_UNDYING = register("totem_of_undying");
	public static final SimpleParticleType WAX_OFF = register("wax_off");

	private static SimpleParticleType register(String name) {
		return register(name, new SimpleParticleType());
	}

	/**
	 * Types here carry no codecs and no flag for skipping the particle limit, unlike Minecraft,
	 * where each particle type has codecs for its options and sets whether it overrides that
	 * limit.
	 */
	private static <T extends ParticleType<?>> T register(String name, T type) {
		return Registry.register(BuiltInRegistries.PARTICLE_TYPE, Identifier.withDefaultNamespace(name), type);
	}
}
