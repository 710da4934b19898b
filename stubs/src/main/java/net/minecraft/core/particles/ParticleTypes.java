// Stand-in for Minecraft's ParticleTypes: only what this mod calls, with plain behaviour.
package net.minecraft.core.particles;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class ParticleTypes {
	private ParticleTypes() {}

	public static final ParticleType<DustParticleOptions> DUST = register("dust", new ParticleType<>(false));
	public static final ParticleType<ColorParticleOption> FLASH = register("flash", new ParticleType<>(false));
	public static final SimpleParticleType CLOUD = register("cloud", new SimpleParticleType(false));
	public static final SimpleParticleType CRIT = register("crit", new SimpleParticleType(false));
	public static final SimpleParticleType DAMAGE_INDICATOR = register("damage_indicator", new SimpleParticleType(false));
	public static final SimpleParticleType ELECTRIC_SPARK = register("electric_spark", new SimpleParticleType(false));
	public static final SimpleParticleType ENCHANT = register("enchant", new SimpleParticleType(false));
	public static final SimpleParticleType ENCHANTED_HIT = register("enchanted_hit", new SimpleParticleType(false));
	public static final SimpleParticleType END_ROD = register("end_rod", new SimpleParticleType(false));
	public static final SimpleParticleType EXPLOSION = register("explosion", new SimpleParticleType(false));
	public static final SimpleParticleType FLAME = register("flame", new SimpleParticleType(false));
	public static final SimpleParticleType HEART = register("heart", new SimpleParticleType(false));
	public static final SimpleParticleType LARGE_SMOKE = register("large_smoke", new SimpleParticleType(false));
	public static final SimpleParticleType LAVA = register("lava", new SimpleParticleType(false));
	public static final SimpleParticleType PORTAL = register("portal", new SimpleParticleType(false));
	public static final SimpleParticleType REVERSE_PORTAL = register("reverse_portal", new SimpleParticleType(false));
	public static final SimpleParticleType SONIC_BOOM = register("sonic_boom", new SimpleParticleType(false));
	public static final SimpleParticleType SQUID_INK = register("squid_ink", new SimpleParticleType(false));
	public static final SimpleParticleType SWEEP_ATTACK = register("sweep_attack", new SimpleParticleType(false));
	public static final SimpleParticleType TOTEM_OF_UNDYING = register("totem_of_undying", new SimpleParticleType(false));
	public static final SimpleParticleType WAX_OFF = register("wax_off", new SimpleParticleType(false));

	private static <T extends ParticleType<?>> T register(String name, T type) {
		return Registry.register(BuiltInRegistries.PARTICLE_TYPE, Identifier.withDefaultNamespace(name), type);
	}
}
