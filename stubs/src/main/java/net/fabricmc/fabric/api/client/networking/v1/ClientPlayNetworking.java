// Stand-in for Fabric API's ClientPlayNetworking: only what this mod calls; a sent payload reaches the local server.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public final class ClientPlayNetworking {
	@SuppressWarnings("unchecked")
	public static void send(CustomPacketPayload payload) {
		ServerPlayer receiver = Minecraft.getInstance().getServerPlayer();
		if (receiver == null) {
			throw new IllegalStateException("Cannot send packets when not in game!");
		}
		var type = (CustomPacketPayload.Type<CustomPacketPayload>) payload.type();
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
		PayloadTypeRegistry.serverboundPlay().codec(type).encode(buf, payload);
		// Handled at once on the local server player; Fabric API sends it over the connection for
		// later handling.
		ServerPlayNetworking.handle(receiver, type, buf);
	}
}
