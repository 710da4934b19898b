// Stand-in launcher for Fabric Loader: loads the mods named by fabric.mod.json, then runs a short server session.
package net.fabricmc.loader.impl.launch;

import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ClasspathResources;

public final class Launcher {
	private static boolean loaded;

	public static synchronized void load() {
		if (loaded) {
			return;
		}
		loaded = true;
		for (String name : new String[] {"net.minecraft.sounds.SoundEvents", "net.minecraft.core.particles.ParticleTypes",
				"net.minecraft.world.effect.MobEffects", "net.minecraft.world.entity.ai.attributes.Attributes",
				"net.minecraft.world.level.block.Blocks", "net.minecraft.world.item.Items",
				"net.minecraft.world.entity.EntityTypes"}) {
			loadClass(name);
		}
		List<JsonElement> mods = ClasspathResources.readAll("fabric.mod.json");
		for (JsonElement mod : mods) {
			for (JsonElement entry : entrypoints(mod, "main")) {
				((ModInitializer) create(entry)).onInitialize();
			}
		}
		for (JsonElement mod : mods) {
			for (JsonElement entry : entrypoints(mod, "client")) {
				((ClientModInitializer) create(entry)).onInitializeClient();
			}
		}
	}

	public static void main(String[] args) {
		MinecraftServer server = new MinecraftServer();
		ServerPlayer player = server.join("Player");
		for (int i = 0; i < 40; i++) {
			server.tickServer();
		}
		server.disconnect(player);
		server.stopServer();
	}

	private static JsonArray entrypoints(JsonElement mod, String kind) {
		JsonObject all = mod.getAsJsonObject().getAsJsonObject("entrypoints");
		return all != null && all.has(kind) ? all.getAsJsonArray(kind) : new JsonArray();
	}

	private static Object create(JsonElement entry) {
		// Only the value field is read, as a class name; Fabric Loader also honours an adapter
		// field and Class::member references.
		String name = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
		try {
			return loadClass(name).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot create entrypoint " + name, e);
		}
	}

	private static Class<?> loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException("Missing class " + name, e);
		}
	}
}
