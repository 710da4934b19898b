// Stand-in for Fabric API's ServerPlayNetworking: only what this mod calls, with plain behaviour.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayNetworking {
	private static final Map<Identifier, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

	private ServerPlayNetworking() {
	}

	public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type,
			PlayPayloadHandler<T> handler) {
		if (RECEIVERS.containsKey(type.id())) {
			return false;
		}
		RECEIVERS.put(type.id(), handler);
		return true;
	}

	@SuppressWarnings("unchecked")
	public static <T extends CustomPacketPayload> void handle(ServerPlayer player, CustomPacketPayload.Type<T> type,
			RegistryFriendlyByteBuf buf) {
		StreamCodec<? super RegistryFriendlyByteBuf, T> codec = PayloadTypeRegistry.serverboundPlay().codec(type);
		if (codec == null) {
			throw new IllegalStateException("Unknown serverbound payload " + type.id());
		}
		T payload = codec.decode(buf);
		PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(type.id());
		if (handler != null) {
			handler.receive(payload, new Context(player));
		}
	}

	@FunctionalInterface
	public interface PlayPayloadHandler<T extends CustomPacketPayload> {
		void receive(T payload, Context context);
	}

	public record Context(ServerPlayer player) {
		public MinecraftServer server() {
			return player.getServer();
		}

		public PacketSender responseSender() {
			return player.connection;
		}
	}
}
