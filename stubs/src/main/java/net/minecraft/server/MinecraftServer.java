// Stand-in for Minecraft's MinecraftServer: only what this mod calls, with plain behaviour.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ClasspathResources;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.storage.LevelData;

import org.jspecify.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MinecraftServer {
	private static final Logger LOGGER = LoggerFactory.getLogger("MinecraftServer");
	private static @Nullable MinecraftServer current;

	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final PlayerList playerList = new PlayerList();
	private final ServerAdvancementManager advancements;
	private final Map<ResourceKey<Biome>, List<ResourceKey<PlacedFeature>>> biomeFeatures = new LinkedHashMap<>();
	private final List<String> worldgenErrors = new ArrayList<>();
	private int tickCount;

	public MinecraftServer() {
		Launcher.load();
		levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD, -64, 384));
		levels.put(Level.NETHER, new ServerLevel(this, Level.NETHER, 0, 256));
		levels.put(Level.END, new ServerLevel(this, Level.END, 0, 256));
		for (ServerLevel level : levels.values()) {
			level.setDayTime(1000L);
		}
		ServerLevel overworld = overworld();
		for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(-16, 64, -16), new BlockPos(16, 64, 16))) {
			overworld.setBlock(pos, Blocks.STONE.defaultBlockState(), 3);
		}
		overworld.setRespawnData(LevelData.RespawnData.of(Level.OVERWORLD, new BlockPos(0, 65, 0), 0.0F, 0.0F));
		advancements = new ServerAdvancementManager();
		applyBiomeModifications();
		current = this;
		ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
	}

	public static @Nullable MinecraftServer current() {
		return current;
	}

	private void applyBiomeModifications() {
		for (ResourceKey<Biome> biome : Biomes.all()) {
			biomeFeatures.put(biome, new ArrayList<>());
		}
		for (BiomeModifications.FeatureAddition addition : BiomeModifications.additions()) {
			Identifier id = addition.placedFeature().identifier();
			Identifier file = Identifier.fromNamespaceAndPath(id.getNamespace(),
					"worldgen/placed_feature/" + id.getPath() + ".json");
			if (!ClasspathResources.exists("data", file)) {
				String error = "Missing placed feature " + id;
				LOGGER.error(error);
				worldgenErrors.add(error);
				continue;
			}
			for (ResourceKey<Biome> biome : Biomes.all()) {
				if (addition.selector().test(new BiomeSelectionContext(biome))) {
					biomeFeatures.get(biome).add(addition.placedFeature());
				}
			}
		}
	}

	public List<ResourceKey<PlacedFeature>> biomeFeatures(ResourceKey<Biome> biome) {
		return List.copyOf(biomeFeatures.getOrDefault(biome, List.of()));
	}

	public List<String> worldgenErrors() {
		return List.copyOf(worldgenErrors);
	}

	public void tickServer() {
		tickCount++;
		ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(this);
		for (ServerLevel level : levels.values()) {
			level.tick();
		}
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
	}

	public ServerPlayer join(String name) {
		ServerLevel overworld = overworld();
		LevelData.RespawnData spawn = overworld.getRespawnData();
		ServerPlayer player = new ServerPlayer(this, overworld, name);
		player.snapTo(spawn.pos().getX() + 0.5, spawn.pos().getY(), spawn.pos().getZ() + 0.5, spawn.yaw(), spawn.pitch());
		player.setOnGround(true);
		overworld.addFreshEntity(player);
		playerList.add(player);
		ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.connection, player.connection, this);
		return player;
	}

	public void disconnect(ServerPlayer player) {
		ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.connection, this);
		playerList.remove(player);
		player.level().removeEntity(player);
	}

	public void stopServer() {
		ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
		for (ServerPlayer player : playerList.getPlayers()) {
			disconnect(player);
		}
		ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this);
		if (current == this) {
			current = null;
		}
	}

	public PlayerList getPlayerList() {
		return playerList;
	}

	public @Nullable ServerLevel getLevel(ResourceKey<Level> dimension) {
		return levels.get(dimension);
	}

	public ServerLevel overworld() {
		return levels.get(Level.OVERWORLD);
	}

	public Iterable<ServerLevel> getAllLevels() {
		return List.copyOf(levels.values());
	}

	public ServerAdvancementManager getAdvancements() {
		return advancements;
	}

	public int getTickCount() {
		return tickCount;
	}
}
