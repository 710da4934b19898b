// Stand-in for Fabric API's PayloadTypeRegistry: only what this mod calls, with plain behaviour.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

import org.jspecify.annotations.Nullable;

public final class PayloadTypeRegistry {
	private static final PayloadTypeRegistry SERVERBOUND_PLAY = new PayloadTypeRegistry();

	private final Map<Identifier, StreamCodec<? super RegistryFriendlyByteBuf, ?>> codecs = new HashMap<>();

	public static PayloadTypeRegistry serverboundPlay() {
		return SERVERBOUND_PLAY;
	}

	public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
		// A second register for the same id replaces the codec here, where Fabric API throws.
		codecs.put(type.id(), codec);
	}

	@SuppressWarnings("unchecked")
	public <T extends CustomPacketPayload> @Nullable StreamCodec<? super RegistryFriendlyByteBuf, T> codec(CustomPacketPayload.Type<T> type) {
		return (StreamCodec<? super RegistryFriendlyByteBuf, T>) codecs.get(type.id());
	}
}
