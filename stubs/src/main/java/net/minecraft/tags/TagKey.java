// Stand-in for Minecraft's TagKey: only what this mod calls, with plain behaviour.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.packs.resources.ClasspathResources;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Unlike Minecraft's TagKey, which only names a tag, this stub also answers membership: it merges
 * the seeded lists with tag JSON read from data on the classpath, follows # references, and caches
 * each result.
 */
public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, Identifier location) {
	private static final Map<TagKey<?>, List<String>> VANILLA = new ConcurrentHashMap<>();
	private static final Map<TagKey<?>, Set<Identifier>> RESOLVED = new ConcurrentHashMap<>();

	public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier location) {
		return new TagKey<>(registry, location);
	}

	static <T> TagKey<T> vanilla(ResourceKey<? extends Registry<T>> registry, String path, String... members) {
		TagKey<T> key = create(registry, Identifier.withDefaultNamespace(path));
		VANILLA.put(key, List.of(members));
		return key;
	}

	public boolean contains(Identifier elementId) {
		return members().contains(elementId);
	}

	private Set<Identifier> members() {
		Set<Identifier> members = RESOLVED.get(this);
		if (members != null) return members;
		if (BlockTags.CLIMBABLE == null || BiomeTags.IS_JUNGLE == null || DamageTypeTags.IS_FIRE == null) {
			throw new IllegalStateException("vanilla tags not initialised");
		}
		members = new LinkedHashSet<>();
		for (String value : VANILLA.getOrDefault(this, List.of())) add(value, members);
		Identifier file = Identifier.fromNamespaceAndPath(location.getNamespace(),
				"tags/" + registry.identifier().getPath() + "/" + location.getPath() + ".json");
		for (JsonElement element : ClasspathResources.readAll("data", file)) {
			JsonObject json = element.getAsJsonObject();
			if (json.has("replace") && json.get("replace").getAsBoolean()) members.clear();
			if (!json.has("values")) continue;
			for (JsonElement value : json.getAsJsonArray("values")) {
				add(value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString(), members);
			}
		}
		RESOLVED.put(this, members);
		return members;
	}

	private void add(String value, Set<Identifier> members) {
		if (value.startsWith("#")) {
			members.addAll(create(registry, Identifier.parse(value.substring(1))).members());
		} else {
			members.add(Identifier.parse(value));
		}
	}
}
