// Stand-in for Minecraft's ServerPlayer: only what this mod calls, with plain behaviour.
package net.minecraft.server.level;

import java.util.OptionalInt;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public final ServerGamePacketListenerImpl connection;
	public final ServerPlayerGameMode gameMode;
	private final PlayerAdvancements advancements = new PlayerAdvancements();
	private int containerCounter;

	public ServerPlayer(ServerLevel level, String name) {
		super(level, name);
		this.connection = new ServerGamePacketListenerImpl(this);
		this.gameMode = new ServerPlayerGameMode(this);
	}

	@Override
	public boolean isSpectator() {
		return gameMode.isSpectator();
	}

	@Override
	public ServerLevel level() {
		return (ServerLevel) super.level();
	}

	public PlayerAdvancements getAdvancements() {
		return advancements;
	}

	@Override
	public OptionalInt openMenu(MenuProvider provider) {
		containerCounter = containerCounter % 100 + 1;
		containerMenu = provider.createMenu(containerCounter, getInventory(), this);
		Minecraft client = Minecraft.getInstance();
		// Opens the screen straight on a client in the same process instead of sending a packet.
		if (client != null && client.getSingleplayerServer() == level().getServer() && client.player != null
				&& client.player.getUUID().equals(getUUID())) {
			MenuScreens.create(containerMenu.getType(), client, containerCounter, provider.getDisplayName());
		}
		return OptionalInt.of(containerCounter);
	}
}
