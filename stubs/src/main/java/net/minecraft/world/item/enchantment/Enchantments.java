// Stand-in for Minecraft's Enchantments: only what this mod calls, with plain behaviour.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Enchantments {
	private static final Map<ResourceKey<Enchantment>, Integer> MAX_LEVELS = new LinkedHashMap<>();
	private static final Map<ResourceKey<Enchantment>, Holder.Reference<Enchantment>> HOLDERS = new LinkedHashMap<>();

	public static final ResourceKey<Enchantment> PROTECTION = key("protection", 4);
	public static final ResourceKey<Enchantment> FIRE_PROTECTION = key("fire_protection", 4);
	public static final ResourceKey<Enchantment> FEATHER_FALLING = key("feather_falling", 4);
	public static final ResourceKey<Enchantment> SHARPNESS = key("sharpness", 5);
	public static final ResourceKey<Enchantment> SMITE = key("smite", 5);
	public static final ResourceKey<Enchantment> KNOCKBACK = key("knockback", 2);
	public static final ResourceKey<Enchantment> FIRE_ASPECT = key("fire_aspect", 2);
	public static final ResourceKey<Enchantment> LOOTING = key("looting", 3);
	public static final ResourceKey<Enchantment> SWEEPING_EDGE = key("sweeping_edge", 3);
	public static final ResourceKey<Enchantment> EFFICIENCY = key("efficiency", 5);
	public static final ResourceKey<Enchantment> SILK_TOUCH = key("silk_touch", 1);
	public static final ResourceKey<Enchantment> UNBREAKING = key("unbreaking", 3);
	public static final ResourceKey<Enchantment> FORTUNE = key("fortune", 3);
	public static final ResourceKey<Enchantment> POWER = key("power", 5);
	public static final ResourceKey<Enchantment> INFINITY = key("infinity", 1);
	public static final ResourceKey<Enchantment> MENDING = key("mending", 1);

	private Enchantments() {
	}

	private static ResourceKey<Enchantment> key(String name, int maxLevel) {
		ResourceKey<Enchantment> key = ResourceKey.create(Registries.ENCHANTMENT, Identifier.withDefaultNamespace(name));
		MAX_LEVELS.put(key, maxLevel);
		return key;
	}

	public static synchronized Holder.Reference<Enchantment> holder(ResourceKey<Enchantment> key) {
		return HOLDERS.computeIfAbsent(key, k -> new Holder.Reference<>(k, new Enchantment(
				Component.translatable("enchantment." + k.identifier().getNamespace() + "." + k.identifier().getPath()),
				MAX_LEVELS.getOrDefault(k, 1))));
	}
}
