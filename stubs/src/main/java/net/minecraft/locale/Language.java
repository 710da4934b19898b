// Stand-in for Minecraft's Language: only what this mod calls, with plain behaviour.
package net.minecraft.locale;

import com.google.gson.JsonElement;

import net.minecraft.server.packs.resources.ClasspathResources;

import java.util.HashMap;
import java.util.Map;

public final class Language {
	private static Language instance;

	private final Map<String, String> entries = new HashMap<>(Map.of("book.byAuthor", "by %1$s"));

	public static synchronized Language getInstance() {
		if (instance == null) {
			instance = new Language();
			for (String name : ClasspathResources.listNames("assets")) {
				if (!name.matches("assets/[^/]+/lang/en_us\\.json")) continue;
				for (JsonElement file : ClasspathResources.readAll(name)) {
					file.getAsJsonObject().entrySet().forEach(e -> instance.entries.put(e.getKey(), e.getValue().getAsString()));
				}
			}
		}
		return instance;
	}

	/**
	 * A missing item.minecraft or block.minecraft key becomes its title-cased last part here
	 * (item.minecraft.iron_ingot gives Iron Ingot); Minecraft returns the key.
	 */
	public String getOrDefault(String key) {
		if (entries.containsKey(key) || !key.matches("(item|block)\\.minecraft\\.[a-z_]+")) {
			return entries.getOrDefault(key, key);
		}
		StringBuilder name = new StringBuilder();
		for (String word : key.substring(key.lastIndexOf('.') + 1).split("_")) {
			name.append(name.isEmpty() ? "" : " ").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
		}
		return name.toString();
	}
}
