// Stand-in for Minecraft's ResourceKey: only what this mod calls, with plain behaviour.
package net.minecraft.resources;

import net.minecraft.core.Registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public record ResourceKey<T>(Identifier registry, Identifier identifier) {
	private static final Map<ResourceKey<?>, ResourceKey<?>> INTERNED = new ConcurrentHashMap<>();

	@SuppressWarnings("unchecked")
	private static <T> ResourceKey<T> intern(Identifier registry, Identifier id) {
		return (ResourceKey<T>) INTERNED.computeIfAbsent(new ResourceKey<>(registry, id), k -> k);
	}

	public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registryKey, Identifier id) {
		return intern(registryKey.identifier, id);
	}

	public static <T> ResourceKey<Registry<T>> createRegistryKey(Identifier id) {
		return intern(Identifier.withDefaultNamespace("root"), id);
	}
}
