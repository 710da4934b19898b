// Stand-in for Minecraft's Language: only what this mod calls, with plain behaviour.
package net.minecraft.locale;

import com.google.gson.JsonElement;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ClasspathResources;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class Language {
	private static volatile Language instance;

	private final Map<String, String> entries;

	private Language(Map<String, String> entries) {
		this.entries = entries;
	}

	public static Language getInstance() {
		Language current = instance;
		if (current == null) {
			synchronized (Language.class) {
				if (instance == null) instance = load();
				current = instance;
			}
		}
		return current;
	}

	public static synchronized void reload() {
		instance = load();
	}

	public boolean has(String key) {
		return entries.containsKey(key);
	}

	public String getOrDefault(String key) {
		return getOrDefault(key, key);
	}

	public String getOrDefault(String key, String fallback) {
		return entries.getOrDefault(key, fallback);
	}

	private static Language load() {
		Map<String, String> entries = new HashMap<>();
		vanilla(entries);
		Set<String> namespaces = new LinkedHashSet<>();
		for (String name : ClasspathResources.listNames("assets")) {
			String[] parts = name.split("/");
			if (parts.length == 4 && parts[2].equals("lang") && parts[3].equals("en_us.json")) namespaces.add(parts[1]);
		}
		for (String ns : namespaces) {
			for (JsonElement file : ClasspathResources.readAll("assets", Identifier.fromNamespaceAndPath(ns, "lang/en_us.json"))) {
				for (Map.Entry<String, JsonElement> entry : file.getAsJsonObject().entrySet()) {
					entries.put(entry.getKey(), entry.getValue().getAsString());
				}
			}
		}
		return new Language(entries);
	}

	private static void vanilla(Map<String, String> e) {
		e.put("book.byAuthor", "by %1$s");
		e.put("item.minecraft.stick", "Stick");
		e.put("item.minecraft.string", "String");
		e.put("item.minecraft.shield", "Shield");
		e.put("item.minecraft.book", "Book");
		e.put("item.minecraft.lapis_lazuli", "Lapis Lazuli");
		e.put("item.minecraft.diamond", "Diamond");
		e.put("item.minecraft.amethyst_shard", "Amethyst Shard");
		e.put("item.minecraft.coal", "Coal");
		e.put("item.minecraft.arrow", "Arrow");
		e.put("item.minecraft.diamond_pickaxe", "Diamond Pickaxe");
		e.put("item.minecraft.netherite_pickaxe", "Netherite Pickaxe");
		e.put("block.minecraft.air", "Air");
		e.put("block.minecraft.stone", "Stone");
		e.put("block.minecraft.deepslate", "Deepslate");
		e.put("block.minecraft.netherrack", "Netherrack");
		e.put("block.minecraft.soul_sand", "Soul Sand");
		e.put("block.minecraft.soul_soil", "Soul Soil");
		e.put("block.minecraft.crimson_nylium", "Crimson Nylium");
		e.put("block.minecraft.warped_nylium", "Warped Nylium");
		e.put("block.minecraft.basalt", "Basalt");
		e.put("block.minecraft.blackstone", "Blackstone");
		e.put("block.minecraft.end_stone", "End Stone");
		e.put("block.minecraft.obsidian", "Obsidian");
		e.put("block.minecraft.crying_obsidian", "Crying Obsidian");
		e.put("block.minecraft.bedrock", "Bedrock");
		e.put("block.minecraft.ancient_debris", "Ancient Debris");
		e.put("block.minecraft.dirt", "Dirt");
		e.put("block.minecraft.grass_block", "Grass Block");
		e.put("block.minecraft.water", "Water");
		e.put("block.minecraft.lava", "Lava");
		e.put("block.minecraft.ladder", "Ladder");
		e.put("block.minecraft.light", "Light");
		e.put("block.minecraft.cobweb", "Cobweb");
		e.put("block.minecraft.diamond_ore", "Diamond Ore");
		e.put("block.minecraft.magma_block", "Magma Block");
		e.put("block.minecraft.furnace", "Furnace");
		e.put("block.minecraft.smithing_table", "Smithing Table");
	}
}
