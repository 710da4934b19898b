// Stand-in for Minecraft's ServerGamePacketListenerImpl: only what this mod calls, with plain behaviour.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl implements PacketSender {
	public final ServerPlayer player;
	public final List<CustomPacketPayload> sent = new ArrayList<>();

	public ServerGamePacketListenerImpl(ServerPlayer player) {
		this.player = player;
	}

	public ServerPlayer getPlayer() {
		return player;
	}

	@Override
	public void sendPacket(CustomPacketPayload payload) {
		sent.add(payload);
	}
}
