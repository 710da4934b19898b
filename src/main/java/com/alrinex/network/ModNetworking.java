/*
 * Registers a serverbound double-jump payload and runs the jump's effects on the server once the
 * player passes its checks. The client only sends the request. The server ignores it unless the
 * player may double-jump and is airborne. A valid jump resets fall distance, spawns three particle
 * bursts, plays a sound and, for a full Astralia set, awards an advancement.
 */
package com.alrinex.network;

import com.alrinex.ability.AbilityUtil;
import com.alrinex.ability.VisualEffects;
import com.alrinex.material.DestinyMaterial;
import com.alrinex.registry.ModAdvancements;
import com.alrinex.registry.ModSounds;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;

/** Registers the serverbound packets and runs the server-checked abilities. */
public final class ModNetworking {
	private ModNetworking() {}

	public static void register() {
		// The codec is registered for the serverbound play phase, which is how incoming bytes
		// become a DoubleJumpPayload before the receiver below runs.
		PayloadTypeRegistry.serverboundPlay().register(DoubleJumpPayload.TYPE, DoubleJumpPayload.CODEC);
		ServerPlayNetworking.registerGlobalReceiver(DoubleJumpPayload.TYPE, (payload, ctx) -> onDoubleJump(ctx.player()));
	}

	private static void onDoubleJump(ServerPlayer player) {
		// A request from a player standing on the ground is dropped, so a normal jump never
		// triggers the effect or the reward.
		if (!AbilityUtil.canDoubleJump(player) || player.onGround()) return;
		// Clearing the accumulated fall distance means any later fall damage is measured from the
		// height of this jump.
		player.resetFallDistance();

		ServerLevel level = player.level();
		level.sendParticles(ParticleTypes.END_ROD, player.getX(), player.getY(), player.getZ(), 12, 0.3, 0.05, 0.3, 0.02);
		level.sendParticles(VisualEffects.dust(DestinyMaterial.ASTRALIA, 1.4F), player.getX(), player.getY(), player.getZ(), 16, 0.4, 0.05, 0.4, 0.0);
		level.sendParticles(ParticleTypes.CLOUD, player.getX(), player.getY(), player.getZ(), 6, 0.3, 0.02, 0.3, 0.01);
		// A null player argument sends the sound to every nearby listener, the jumper included.
		level.playSound(null, player.blockPosition(), ModSounds.DOUBLE_JUMP.value(), SoundSource.PLAYERS, 1.0f, 1.0f);
		// This check is separate from canDoubleJump, so the advancement is awarded only while all
		// Astralia armor pieces are worn.
		if (AbilityUtil.wearsFullSet(player, DestinyMaterial.ASTRALIA)) {
			ModAdvancements.ability(player, DestinyMaterial.ASTRALIA, ModAdvancements.Kind.ARMOR);
		}
	}
}
