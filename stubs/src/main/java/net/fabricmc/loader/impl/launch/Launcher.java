// Stand-in launcher for Fabric Loader: loads the mods named by fabric.mod.json, then runs a short server session.
package net.fabricmc.loader.impl.launch;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class Launcher {
	private static boolean loaded;

	private Launcher() {
	}

	public static synchronized void load() {
		if (loaded) {
			return;
		}
		loaded = true;
		Bootstrap.bootStrap();
		List<JsonObject> mods = readModFiles();
		for (JsonObject mod : mods) {
			for (String className : entrypoints(mod, "main")) {
				((ModInitializer) create(className)).onInitialize();
			}
		}
		for (JsonObject mod : mods) {
			for (String className : entrypoints(mod, "client")) {
				((ClientModInitializer) create(className)).onInitializeClient();
			}
		}
	}

	public static void main(String[] args) {
		load();
		MinecraftServer server = new MinecraftServer();
		ServerPlayer player = server.join("Player");
		for (int i = 0; i < 40; i++) {
			server.tickServer();
		}
		server.disconnect(player);
		server.stopServer();
	}

	private static List<JsonObject> readModFiles() {
		List<JsonObject> mods = new ArrayList<>();
		try {
			Enumeration<URL> urls = Launcher.class.getClassLoader().getResources("fabric.mod.json");
			while (urls.hasMoreElements()) {
				try (Reader reader = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
					mods.add(JsonParser.parseReader(reader).getAsJsonObject());
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read fabric.mod.json", e);
		}
		return mods;
	}

	private static List<String> entrypoints(JsonObject mod, String kind) {
		List<String> names = new ArrayList<>();
		JsonObject all = mod.getAsJsonObject("entrypoints");
		if (all == null || !all.has(kind)) {
			return names;
		}
		JsonArray list = all.getAsJsonArray(kind);
		for (JsonElement entry : list) {
			names.add(entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString());
		}
		return names;
	}

	private static Object create(String className) {
		try {
			return Class.forName(className).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot create entrypoint " + className, e);
		}
	}
}
