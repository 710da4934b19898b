// Stand-in for Minecraft's ServerLevel: only what this mod calls, with plain behaviour.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelData;

public class ServerLevel extends Level {
	public record SentParticles(ParticleOptions options, double x, double y, double z, int count) {
	}

	public final List<SentParticles> particles = new ArrayList<>();
	private final MinecraftServer server;
	private LevelData.RespawnData respawnData;

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, int minY, int height) {
		super(dimension, false, minY, height);
		this.server = server;
		setDayTime(1000L);
	}

	public MinecraftServer getServer() {
		return server;
	}

	/**
	 * Here the call is only recorded and the count returned; Minecraft sends packets to nearby
	 * players and returns how many got them.
	 */
	public int sendParticles(ParticleOptions options, double x, double y, double z, int count,
			double xDist, double yDist, double zDist, double speed) {
		particles.add(new SentParticles(options, x, y, z, count));
		return count;
	}

	public LevelData.RespawnData getRespawnData() {
		return respawnData;
	}

	public void setRespawnData(LevelData.RespawnData respawnData) {
		this.respawnData = respawnData;
	}
}
