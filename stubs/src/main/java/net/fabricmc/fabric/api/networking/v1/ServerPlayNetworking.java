// Stand-in for Fabric API's ServerPlayNetworking: only what this mod calls, with plain behaviour.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayNetworking {
	private static final Map<Identifier, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

	public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type,
			PlayPayloadHandler<T> handler) {
		return RECEIVERS.putIfAbsent(type.id(), handler) == null;
	}

	@SuppressWarnings("unchecked")
	public static <T extends CustomPacketPayload> void handle(ServerPlayer player, CustomPacketPayload.Type<T> type,
			RegistryFriendlyByteBuf buf) {
		T payload = PayloadTypeRegistry.serverboundPlay().codec(type).decode(buf);
		PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(type.id());
		if (handler != null) {
			handler.receive(payload, new Context(player));
		}
	}

	public interface PlayPayloadHandler<T extends CustomPacketPayload> {
		void receive(T payload, Context context);
	}

	/**
	 * Context carries only the player here; Fabric API's context also gives the server and a
	 * response sender.
	 */
	public record Context(ServerPlayer player) {
	}
}
