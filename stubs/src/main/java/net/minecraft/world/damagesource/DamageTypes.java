// Stand-in for Minecraft's DamageTypes: only what this mod calls, with plain behaviour.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class DamageTypes {
	public static final ResourceKey<DamageType> IN_FIRE = create("in_fire");
	public static final ResourceKey<DamageType> ON_FIRE = create("on_fire");
	public static final ResourceKey<DamageType> LAVA = create("lava");
	public static final ResourceKey<DamageType> FALL = create("fall");
	public static final ResourceKey<DamageType> FELL_OUT_OF_WORLD = create("out_of_world");
	public static final ResourceKey<DamageType> GENERIC = create("generic");
	public static final ResourceKey<DamageType> MAGIC = create("magic");
	public static final ResourceKey<DamageType> INDIRECT_MAGIC = create("indirect_magic");
	public static final ResourceKey<DamageType> MOB_ATTACK = create("mob_attack");
	public static final ResourceKey<DamageType> PLAYER_ATTACK = create("player_attack");
	public static final ResourceKey<DamageType> ARROW = create("arrow");

	private DamageTypes() {
	}

	private static ResourceKey<DamageType> create(String name) {
		return ResourceKey.create(Registries.DAMAGE_TYPE, Identifier.withDefaultNamespace(name));
	}
}
