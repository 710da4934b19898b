// Stand-in for Minecraft's EquipmentSlotGroup: only what this mod calls, with plain behaviour.
package net.minecraft.world.entity;

public enum EquipmentSlotGroup {
	MAINHAND,
	OFFHAND,
	FEET,
	LEGS,
	CHEST,
	HEAD;

	/**
	 * Each group here matches only its own slot; Minecraft also has ANY, HAND and ARMOR groups.
	 */
	public boolean test(EquipmentSlot slot) {
		return bySlot(slot) == this;
	}

	public static EquipmentSlotGroup bySlot(EquipmentSlot slot) {
		return valueOf(slot.name());
	}
}
