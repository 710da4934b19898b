// Stand-in for Minecraft's ServerGamePacketListenerImpl: only what this mod calls, with plain behaviour.
package net.minecraft.server.network;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.server.level.ServerPlayer;

public record ServerGamePacketListenerImpl(ServerPlayer player) implements PacketSender {
	public ServerPlayer getPlayer() {
		return player;
	}
}
