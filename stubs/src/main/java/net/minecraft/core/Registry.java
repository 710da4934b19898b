// Stand-in for Minecraft's Registry: only what this mod calls, with plain behaviour.
package net.minecraft.core;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

public class Registry<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();
	private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();

	public Registry(ResourceKey<? extends Registry<T>> key) {
		this.key = key;
	}

	public T getValue(Identifier id) {
		Holder.Reference<T> ref = byId.get(id);
		return ref == null ? null : ref.value();
	}

	public Identifier getKey(T value) {
		Holder.Reference<T> ref = byValue.get(value);
		return ref == null ? null : ref.key().identifier();
	}

	public Set<Identifier> keySet() {
		return byId.keySet();
	}

	public Stream<T> stream() {
		return byId.values().stream().map(Holder.Reference::value);
	}

	public Holder<T> wrapAsHolder(T value) {
		Holder.Reference<T> ref = byValue.get(value);
		return ref != null ? ref : Holder.direct(value);
	}

	@SuppressWarnings("unchecked")
	public static <V, T extends V> T register(Registry<? super T> registry, Identifier id, T value) {
		registerForHolder((Registry<V>) registry, id, value);
		return value;
	}

	public static <V, T extends V> T register(Registry<? super T> registry, ResourceKey<V> key, T value) {
		return register(registry, key.identifier(), value);
	}

	/**
	 * Registration works at any time here, whereas Minecraft rejects new entries once a registry
	 * is frozen; a repeated id, or a value object already registered, throws in both.
	 */
	public static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, Identifier id, T value) {
		if (registry.byId.containsKey(id) || registry.byValue.containsKey(value)) {
			throw new IllegalStateException("Duplicate registration " + id + " in " + registry.key.identifier());
		}
		Holder.Reference<T> ref = new Holder.Reference<>(ResourceKey.create(registry.key, id), value);
		registry.byId.put(id, ref);
		registry.byValue.put(value, ref);
		return ref;
	}
}
