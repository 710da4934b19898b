// Stand-in for Minecraft's TagKey: only what this mod calls, with plain behaviour.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.packs.resources.ClasspathResources;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, Identifier location) {
	private static final Map<TagKey<?>, List<String>> VANILLA = new ConcurrentHashMap<>();
	private static final Map<TagKey<?>, Set<Identifier>> RESOLVED = new ConcurrentHashMap<>();

	public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier location) {
		return new TagKey<>(registry, location);
	}

	static <T> TagKey<T> vanilla(ResourceKey<? extends Registry<T>> registry, String path, String... members) {
		TagKey<T> key = new TagKey<>(registry, Identifier.withDefaultNamespace(path));
		VANILLA.put(key, List.of(members));
		return key;
	}

	public boolean contains(Identifier elementId) {
		return members().contains(elementId);
	}

	public Set<Identifier> members() {
		Set<Identifier> cached = RESOLVED.get(this);
		if (cached != null) return cached;
		loadVanilla();
		Set<Identifier> resolved = Collections.unmodifiableSet(resolve(new ArrayDeque<>()));
		RESOLVED.put(this, resolved);
		return resolved;
	}

	public static void clearCache() {
		RESOLVED.clear();
	}

	private static void loadVanilla() {
		if (BlockTags.CLIMBABLE == null || BiomeTags.IS_END == null || DamageTypeTags.IS_FIRE == null) {
			throw new IllegalStateException("vanilla tags not initialised");
		}
	}

	private Set<Identifier> resolve(Deque<TagKey<?>> visiting) {
		if (visiting.contains(this)) throw new IllegalStateException("Tag cycle at " + location);
		visiting.push(this);
		Set<Identifier> members = new LinkedHashSet<>();
		List<String> vanilla = VANILLA.get(this);
		if (vanilla != null) {
			for (String value : vanilla) addValue(value, members, visiting);
		}
		Identifier file = Identifier.fromNamespaceAndPath(location.getNamespace(),
				"tags/" + registry.identifier().getPath() + "/" + location.getPath() + ".json");
		for (JsonElement element : ClasspathResources.readAll("data", file)) {
			JsonObject json = element.getAsJsonObject();
			if (json.has("replace") && json.get("replace").getAsBoolean()) members.clear();
			if (!json.has("values")) continue;
			for (JsonElement value : json.getAsJsonArray("values")) {
				if (value.isJsonObject()) {
					addValue(value.getAsJsonObject().get("id").getAsString(), members, visiting);
				} else {
					addValue(value.getAsString(), members, visiting);
				}
			}
		}
		visiting.pop();
		return members;
	}

	private void addValue(String value, Set<Identifier> members, Deque<TagKey<?>> visiting) {
		if (value.startsWith("#")) {
			TagKey<T> nested = new TagKey<>(registry, Identifier.parse(value.substring(1)));
			Set<Identifier> cached = RESOLVED.get(nested);
			members.addAll(cached != null ? cached : nested.resolve(visiting));
		} else {
			members.add(Identifier.parse(value));
		}
	}

	@Override
	public String toString() {
		return "TagKey[" + registry.identifier() + " / " + location + "]";
	}
}
