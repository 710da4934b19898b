// Stand-in for Minecraft's Equippable: only what this mod calls, with plain behaviour.
package net.minecraft.world.item.component;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.equipment.EquipmentAsset;

public record Equippable(EquipmentSlot slot, Holder<SoundEvent> equipSound, Optional<ResourceKey<EquipmentAsset>> assetId,
		boolean swappable) {
	public static final Holder<SoundEvent> DEFAULT_EQUIP_SOUND =
			Holder.direct(SoundEvent.createVariableRangeEvent(Identifier.withDefaultNamespace("item.armor.equip_generic")));
}
