// Stand-in for Minecraft's Registry: only what this mod calls, with plain behaviour.
package net.minecraft.core;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

public class Registry<T> implements Iterable<T> {
	private final ResourceKey<? extends Registry<T>> key;
	private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();
	private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();

	public Registry(ResourceKey<? extends Registry<T>> key) {
		this.key = key;
	}

	public ResourceKey<? extends Registry<T>> key() {
		return key;
	}

	public T getValue(Identifier id) {
		Holder.Reference<T> ref = byId.get(id);
		return ref == null ? null : ref.value();
	}

	public T getValue(ResourceKey<T> key) {
		return getValue(key.identifier());
	}

	public Identifier getKey(T value) {
		Holder.Reference<T> ref = byValue.get(value);
		return ref == null ? null : ref.key().identifier();
	}

	public Optional<ResourceKey<T>> getResourceKey(T value) {
		Holder.Reference<T> ref = byValue.get(value);
		return ref == null ? Optional.empty() : Optional.of(ref.key());
	}

	public Optional<Holder.Reference<T>> get(Identifier id) {
		return Optional.ofNullable(byId.get(id));
	}

	public boolean containsKey(Identifier id) {
		return byId.containsKey(id);
	}

	public Set<Identifier> keySet() {
		return Collections.unmodifiableSet(byId.keySet());
	}

	public Stream<T> stream() {
		return byId.values().stream().map(Holder.Reference::value);
	}

	@Override
	public Iterator<T> iterator() {
		return stream().iterator();
	}

	public int size() {
		return byId.size();
	}

	public Holder<T> wrapAsHolder(T value) {
		Holder.Reference<T> ref = byValue.get(value);
		return ref != null ? ref : Holder.direct(value);
	}

	private Holder.Reference<T> add(ResourceKey<T> id, T value) {
		if (byId.containsKey(id.identifier())) {
			throw new IllegalStateException("Duplicate registration " + id.identifier() + " in " + key.identifier());
		}
		if (byValue.containsKey(value)) {
			throw new IllegalStateException("Value registered twice in " + key.identifier() + ": " + id.identifier());
		}
		Holder.Reference<T> ref = new Holder.Reference<>(id, value);
		byId.put(id.identifier(), ref);
		byValue.put(value, ref);
		return ref;
	}

	@SuppressWarnings("unchecked")
	public static <V, T extends V> T register(Registry<? super T> registry, Identifier id, T value) {
		Registry<V> target = (Registry<V>) registry;
		target.add(ResourceKey.create(target.key, id), value);
		return value;
	}

	@SuppressWarnings("unchecked")
	public static <V, T extends V> T register(Registry<? super T> registry, ResourceKey<V> key, T value) {
		Registry<V> target = (Registry<V>) registry;
		target.add(ResourceKey.create(target.key, key.identifier()), value);
		return value;
	}

	public static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, Identifier id, T value) {
		return registry.add(ResourceKey.create(registry.key, id), value);
	}

	public static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceKey<T> key, T value) {
		return registry.add(key, value);
	}
}
