// Stand-in for Minecraft's PlayerAdvancements: only what this mod calls, with plain behaviour.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.Identifier;

public class PlayerAdvancements {
	private final Map<Identifier, AdvancementProgress> progress = new LinkedHashMap<>();

	public AdvancementProgress getOrStartProgress(AdvancementHolder holder) {
		return progress.computeIfAbsent(holder.id(), id -> new AdvancementProgress(holder.value().criteria()));
	}

	/**
	 * This only records progress; Minecraft also hands out rewards.
	 */
	public boolean award(AdvancementHolder holder, String criterion) {
		return getOrStartProgress(holder).grantProgress(criterion);
	}
}
