// Stand-in for Minecraft's ServerAdvancementManager: only what this mod calls, with plain behaviour.
package net.minecraft.server;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ClasspathResources;

import org.jspecify.annotations.Nullable;

public class ServerAdvancementManager {
	private final Map<Identifier, AdvancementHolder> advancements = new LinkedHashMap<>();

	/**
	 * Advancements come only from classpath data/<namespace>/advancement JSON, read once, keeping
	 * just parent and criterion names; Minecraft loads them through data pack reloads.
	 */
	public ServerAdvancementManager() {
		for (Map.Entry<Identifier, JsonElement> entry : ClasspathResources.listJson("data", "advancement").entrySet()) {
			JsonObject json = entry.getValue().getAsJsonObject();
			Optional<Identifier> parent = Optional.ofNullable(json.get("parent")).map(e -> Identifier.parse(e.getAsString()));
			List<String> criteria = json.has("criteria") ? List.copyOf(json.getAsJsonObject("criteria").keySet()) : List.of();
			advancements.put(entry.getKey(), new AdvancementHolder(entry.getKey(), new Advancement(parent, criteria)));
		}
	}

	public @Nullable AdvancementHolder get(Identifier id) {
		return advancements.get(id);
	}

	public Collection<AdvancementHolder> getAllAdvancements() {
		return List.copyOf(advancements.values());
	}
}
