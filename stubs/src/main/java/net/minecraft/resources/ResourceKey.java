// Stand-in for Minecraft's ResourceKey: only what this mod calls, with plain behaviour.
package net.minecraft.resources;

import net.minecraft.core.Registry;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class ResourceKey<T> {
	private static final Identifier ROOT = Identifier.withDefaultNamespace("root");
	private static final Map<ResourceKey<?>, ResourceKey<?>> INTERNED = new ConcurrentHashMap<>();

	private final Identifier registry;
	private final Identifier identifier;

	private ResourceKey(Identifier registry, Identifier identifier) {
		this.registry = registry;
		this.identifier = identifier;
	}

	public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registryKey, Identifier id) {
		return intern(new ResourceKey<>(registryKey.identifier, id));
	}

	@SuppressWarnings("unchecked")
	private static <T> ResourceKey<T> intern(ResourceKey<T> key) {
		return (ResourceKey<T>) INTERNED.computeIfAbsent(key, k -> k);
	}

	public static <T> ResourceKey<Registry<T>> createRegistryKey(Identifier id) {
		return intern(new ResourceKey<>(ROOT, id));
	}

	public Identifier identifier() {
		return identifier;
	}

	public Identifier registry() {
		return registry;
	}

	public boolean isFor(ResourceKey<? extends Registry<?>> registryKey) {
		return registry.equals(registryKey.identifier);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ResourceKey<?> other && registry.equals(other.registry) && identifier.equals(other.identifier);
	}

	@Override
	public int hashCode() {
		return Objects.hash(registry, identifier);
	}

	@Override
	public String toString() {
		return "ResourceKey[" + registry + " / " + identifier + "]";
	}
}
