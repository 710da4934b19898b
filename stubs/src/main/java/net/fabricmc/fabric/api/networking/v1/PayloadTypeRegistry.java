// Stand-in for Fabric API's PayloadTypeRegistry: only what this mod calls, with plain behaviour.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

import org.jspecify.annotations.Nullable;

public final class PayloadTypeRegistry<B extends FriendlyByteBuf> {
	private static final PayloadTypeRegistry<RegistryFriendlyByteBuf> SERVERBOUND_PLAY = new PayloadTypeRegistry<>();

	private final Map<Identifier, StreamCodec<? super B, ?>> codecs = new HashMap<>();

	private PayloadTypeRegistry() {
	}

	public static PayloadTypeRegistry<RegistryFriendlyByteBuf> serverboundPlay() {
		return SERVERBOUND_PLAY;
	}

	public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<? super B, T> codec) {
		if (codecs.containsKey(type.id())) {
			throw new IllegalArgumentException("Packet type " + type.id() + " is already registered");
		}
		codecs.put(type.id(), codec);
	}

	@SuppressWarnings("unchecked")
	public <T extends CustomPacketPayload> @Nullable StreamCodec<? super B, T> codec(CustomPacketPayload.Type<T> type) {
		return (StreamCodec<? super B, T>) codecs.get(type.id());
	}
}
