// Stand-in for Fabric API's ClientPlayNetworking: only what this mod calls; a sent payload reaches the local server.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public final class ClientPlayNetworking {
	private ClientPlayNetworking() {}

	public static void send(CustomPacketPayload payload) {
		Minecraft minecraft = Minecraft.getInstance();
		if (minecraft == null || minecraft.player == null) {
			throw new IllegalStateException("Cannot send packets when not in game!");
		}
		ServerPlayer receiver = minecraft.getServerPlayer();
		if (receiver == null) {
			throw new IllegalStateException("The server has no player " + minecraft.player.getUUID());
		}
		deliver(payload.type(), payload, receiver);
	}

	@SuppressWarnings("unchecked")
	private static <T extends CustomPacketPayload> void deliver(CustomPacketPayload.Type<T> type,
																CustomPacketPayload payload, ServerPlayer receiver) {
		StreamCodec<? super RegistryFriendlyByteBuf, T> codec = PayloadTypeRegistry.serverboundPlay().codec(type);
		if (codec == null) {
			throw new IllegalArgumentException("Payload " + type.id() + " is not registered as serverbound");
		}
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
		codec.encode(buf, (T) payload);
		ServerPlayNetworking.handle(receiver, type, buf);
	}
}
