// Stand-in for Minecraft's Attributes: only what this mod calls, with plain behaviour.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/**
 * Registers each attribute with only a clamp range and no default, so entity constructors set base
 * values through defineAttribute.
 */
public final class Attributes {
	public static final Holder<Attribute> ARMOR = register("armor", 0.0, 30.0);
	public static final Holder<Attribute> ARMOR_TOUGHNESS = register("armor_toughness", 0.0, 20.0);
	public static final Holder<Attribute> ATTACK_DAMAGE = register("attack_damage", 0.0, 2048.0);
	public static final Holder<Attribute> ATTACK_SPEED = register("attack_speed", 0.0, 1024.0);
	public static final Holder<Attribute> BLOCK_INTERACTION_RANGE = register("block_interaction_range", 0.0, 64.0);
	public static final Holder<Attribute> ENTITY_INTERACTION_RANGE = register("entity_interaction_range", 0.0, 64.0);
	public static final Holder<Attribute> KNOCKBACK_RESISTANCE = register("knockback_resistance", 0.0, 1.0);
	public static final Holder<Attribute> MAX_HEALTH = register("max_health", 1.0, 1024.0);

	private Attributes() {
	}

	private static Holder<Attribute> register(String name, double min, double max) {
		return Registry.registerForHolder(BuiltInRegistries.ATTRIBUTE, Identifier.withDefaultNamespace(name),
				new Attribute(min, max));
	}
}
