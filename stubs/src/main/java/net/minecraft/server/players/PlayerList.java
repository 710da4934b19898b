// Stand-in for Minecraft's PlayerList: only what this mod calls, with plain behaviour.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

import org.jspecify.annotations.Nullable;

public class PlayerList {
	private final List<ServerPlayer> players = new ArrayList<>();

	/**
	 * A copy here; Minecraft returns its live list.
	 */
	public List<ServerPlayer> getPlayers() {
		return List.copyOf(players);
	}

	public @Nullable ServerPlayer getPlayer(UUID uuid) {
		return players.stream().filter(player -> player.getUUID().equals(uuid)).findFirst().orElse(null);
	}

	public void add(ServerPlayer player) {
		players.add(player);
	}

	public void remove(ServerPlayer player) {
		players.remove(player);
	}
}
