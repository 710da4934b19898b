// Stand-in for Minecraft's DamageTypeTags: only what this mod calls, with plain behaviour.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageType;

/**
 * Members are written into code and then extended from classpath data, whereas Minecraft fills
 * damage type tags only from data packs.
 */
public final class DamageTypeTags {
	public static final TagKey<DamageType> IS_PROJECTILE = tag("is_projectile",
			"arrow", "trident", "mob_projectile", "unattributed_fireball", "fireball", "wither_skull", "thrown",
			"wind_charge");
	public static final TagKey<DamageType> IS_FIRE = tag("is_fire",
			"in_fire", "campfire", "on_fire", "lava", "hot_floor", "unattributed_fireball", "fireball");
	public static final TagKey<DamageType> IS_FALL = tag("is_fall", "fall", "ender_pearl", "stalagmite");
	public static final TagKey<DamageType> BYPASSES_INVULNERABILITY = tag("bypasses_invulnerability",
			"out_of_world", "generic_kill");
	public static final TagKey<DamageType> BYPASSES_ARMOR = tag("bypasses_armor",
			"on_fire", "in_wall", "cramming", "drown", "fly_into_wall", "generic", "wither", "dragon_breath",
			"starve", "fall", "ender_pearl", "freeze", "stalagmite", "magic", "indirect_magic", "out_of_world",
			"generic_kill", "sonic_boom", "outside_border");
	public static final TagKey<DamageType> BYPASSES_SHIELD = tag("bypasses_shield",
			"#minecraft:bypasses_armor", "falling_anvil", "falling_stalactite");

	private static TagKey<DamageType> tag(String path, String... members) {
		return TagKey.vanilla(Registries.DAMAGE_TYPE, path, members);
	}
}
