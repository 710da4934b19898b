package com.alrinex.network;

import com.alrinex.AlriNex;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/** Aviso del cliente al servidor: el jugador hizo un salto doble. No lleva datos. */
public record DoubleJumpPayload() implements CustomPacketPayload {
	/**
	 * The record has no fields, so one shared instance is enough for every send.
	 */
	public static final DoubleJumpPayload INSTANCE = new DoubleJumpPayload();
	/**
	 * Client and server must register this same id for the payload to reach its handler.
	 */
	public static final CustomPacketPayload.Type<DoubleJumpPayload> TYPE = new CustomPacketPayload.Type<>(AlriNex.id("double_jump"));
	// Writes nothing and always reads back the single instance.
	public static final StreamCodec<RegistryFriendlyByteBuf, DoubleJumpPayload> CODEC = StreamCodec.unit(INSTANCE);

	@Override
	public CustomPacketPayload.Type<DoubleJumpPayload> type() {
		return TYPE;
	}
}
