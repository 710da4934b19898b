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
import net.minecraft.core.GlobalPos;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ClasspathResources;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.storage.LevelData;

import org.jspecify.annotations.Nullable;
import org.slf4j.LoggerFactory;

public class MinecraftServer {
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final PlayerList playerList = new PlayerList();
	private final ServerAdvancementManager advancements;
	private final List<BiomeModifications.FeatureAddition> features = new ArrayList<>();
	private final List<String> worldgenErrors = new ArrayList<>();
	private final Map<String, ServerPlayer> savedPlayers = new LinkedHashMap<>();

	/**
	 * Instead of generated terrain, the overworld here holds only a 33 by 33 stone floor at y 64,
	 * from -16 to 16 on both axes, with spawn just above its centre.
	 */
	public MinecraftServer() {
		Launcher.load();
		levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD, -64, 384));
		levels.put(Level.NETHER, new ServerLevel(this, Level.NETHER, 0, 256));
		levels.put(Level.END, new ServerLevel(this, Level.END, 0, 256));
		ServerLevel overworld = overworld();
		for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(-16, 64, -16), new BlockPos(16, 64, 16))) {
			overworld.setBlock(pos, Blocks.STONE.defaultBlockState(), 3);
		}
		overworld.setRespawnData(new LevelData.RespawnData(GlobalPos.of(Level.OVERWORLD, new BlockPos(0, 65, 0)), 0.0F, 0.0F));
		advancements = new ServerAdvancementManager();
		for (BiomeModifications.FeatureAddition addition : BiomeModifications.additions()) {
			Identifier id = addition.placedFeature().identifier();
			if (ClasspathResources.exists("data",
					Identifier.fromNamespaceAndPath(id.getNamespace(), "worldgen/placed_feature/" + id.getPath() + ".json"))) {
				features.add(addition);
			} else {
				worldgenErrors.add("Missing placed feature " + id);
				LoggerFactory.getLogger("MinecraftServer").error("Missing placed feature {}", id);
			}
		}
	}

	public List<ResourceKey<PlacedFeature>> biomeFeatures(ResourceKey<Biome> biome) {
		return features.stream().filter(addition -> addition.selector().test(new BiomeSelectionContext(biome)))
				.map(BiomeModifications.FeatureAddition::placedFeature).toList();
	}

	public List<String> worldgenErrors() {
		return List.copyOf(worldgenErrors);
	}

	public void tickServer() {
		ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(this);
		for (ServerLevel level : levels.values()) {
			level.tick();
		}
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
	}

	/**
	 * A returning player is the same object, kept by name since disconnect; Minecraft builds a new
	 * player and loads saved data.
	 */
	public ServerPlayer join(String name) {
		ServerPlayer player = savedPlayers.remove(name);
		if (player == null) {
			LevelData.RespawnData spawn = overworld().getRespawnData();
			BlockPos pos = spawn.globalPos().pos();
			player = new ServerPlayer(overworld(), name);
			player.snapTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, spawn.yaw(), spawn.pitch());
			player.setOnGround(true);
		}
		player.level().addFreshEntity(player);
		playerList.add(player);
		ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.connection, player.connection, this);
		return player;
	}

	public void disconnect(ServerPlayer player) {
		ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.connection, this);
		playerList.remove(player);
		savedPlayers.put(player.getScoreboardName(), player);
		player.level().removeEntity(player);
	}

	/**
	 * Only SERVER_STOPPING fires here; Minecraft with Fabric also fires SERVER_STOPPED once
	 * shutdown ends.
	 */
	public void stopServer() {
		ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
		for (ServerPlayer player : playerList.getPlayers()) {
			disconnect(player);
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

	public ServerAdvancementManager getAdvancements() {
		return advancements;
	}
}
