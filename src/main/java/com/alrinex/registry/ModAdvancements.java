/*
 * Awards advancements by building an id under "destino/" and granting its "trigger" criterion.
 * Ability ids follow the pattern habilidad_<material id>_<kind suffix>.
 */
package com.alrinex.registry;

import com.alrinex.AlriNex;
import com.alrinex.material.DestinyMaterial;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.server.level.ServerPlayer;

/** Thin wrapper to award our advancement tree (under "destino/"). */
public final class ModAdvancements {
	private ModAdvancements() {}

	public static final String FIRST_FUSION = "primera_fusion";
	public static final String BOW_HIT = "arquero_del_destino";

	public enum Kind {
		ARMOR("armadura"),
		WEAPON("arma"),
		PICKAXE("pico"),
		BOW("arco");

		private final String suffix;

		Kind(String suffix) {
			this.suffix = suffix;
		}

		public String suffix() {
			return this.suffix;
		}
	}

	public static void ability(ServerPlayer player, DestinyMaterial material, Kind kind) {
		// For example, a material whose id() is "x" with Kind.ARMOR gives the path
		// "habilidad_x_armadura", looked up as destino/habilidad_x_armadura.
		grant(player, "habilidad_" + material.id() + "_" + kind.suffix());
	}

	public static void grant(ServerPlayer player, String path) {
		// An advancement that isn't loaded is silently skipped.
		AdvancementHolder holder = player.level().getServer().getAdvancements().get(AlriNex.id("destino/" + path));
		if (holder != null) {
			// Only the criterion named "trigger" is awarded, so an advancement with no criterion
			// of that name does not complete here.
			player.getAdvancements().award(holder, "trigger");
		}
	}
}
