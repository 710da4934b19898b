// Stand-in for Minecraft's Enchantments: only what this mod calls, with plain behaviour.
package net.minecraft.world.item.enchantment;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Enchantments {
	private static final Map<ResourceKey<Enchantment>, Holder.Reference<Enchantment>> HOLDERS = new HashMap<>();

	public static final ResourceKey<Enchantment> SHARPNESS = key("sharpness");
	public static final ResourceKey<Enchantment> UNBREAKING = key("unbreaking");

	private static ResourceKey<Enchantment> key(String name) {
		return ResourceKey.create(Registries.ENCHANTMENT, Identifier.withDefaultNamespace(name));
	}

	/**
	 * Minecraft has no such method; its enchantment holders come from the enchantment registry.
	 * Here each key gets one cached holder whose enchantment carries only a translatable
	 * description.
	 */
	public static synchronized Holder.Reference<Enchantment> holder(ResourceKey<Enchantment> key) {
		return HOLDERS.computeIfAbsent(key, k -> new Holder.Reference<>(k, new Enchantment(
				Component.translatable("enchantment." + k.identifier().getNamespace() + "." + k.identifier().getPath()))));
	}
}
