// Stand-in for Minecraft's SoundEvents: only what this mod calls, with plain behaviour.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/**
 * Only these sound events are registered, far fewer than Minecraft's SoundEvents defines, so any
 * other field the game has is absent.
 */
public final class SoundEvents {
	public static final Holder.Reference<SoundEvent> SHIELD_BLOCK = registerForHolder("item.shield.block");
	public static final Holder.Reference<SoundEvent> SHIELD_BREAK = registerForHolder("item.shield.break");
	public static final Holder.Reference<SoundEvent> TRIDENT_THUNDER = registerForHolder("item.trident.thunder");
	public static final Holder.Reference<SoundEvent> GENERIC_EXPLODE = registerForHolder("entity.generic.explode");

	public static final SoundEvent AMETHYST_BLOCK_CHIME = register("block.amethyst_block.chime");
	public static final SoundEvent AMETHYST_BLOCK_RESONATE = register("block.amethyst_block.resonate");
	public static final SoundEvent BEACON_ACTIVATE = register("block.beacon.activate");
	public static final SoundEvent BLAZE_SHOOT = register("entity.blaze.shoot");
	public static final SoundEvent BOOK_PAGE_TURN = register("item.book.page_turn");
	public static final SoundEvent ENDERMAN_TELEPORT = register("entity.enderman.teleport");
	public static final SoundEvent FIRECHARGE_USE = register("item.firecharge.use");
	public static final SoundEvent MACE_SMASH_GROUND_HEAVY = register("item.mace.smash_ground_heavy");
	public static final SoundEvent PLAYER_ATTACK_CRIT = register("entity.player.attack.crit");
	public static final SoundEvent SMITHING_TABLE_USE = register("block.smithing_table.use");
	public static final SoundEvent WITHER_SHOOT = register("entity.wither.shoot");
	public static final SoundEvent ARROW_SHOOT = register("entity.arrow.shoot");
	public static final SoundEvent ARROW_HIT = register("entity.arrow.hit");

	private static SoundEvent register(String name) {
		return registerForHolder(name).value();
	}

	private static Holder.Reference<SoundEvent> registerForHolder(String name) {
		Identifier id = Identifier.withDefaultNamespace(name);
		return Registry.registerForHolder(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
	}
}
