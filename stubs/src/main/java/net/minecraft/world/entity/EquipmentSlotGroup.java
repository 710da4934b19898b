// Stand-in for Minecraft's EquipmentSlotGroup: only what this mod calls, with plain behaviour.
package net.minecraft.world.entity;

import java.util.function.Predicate;

public enum EquipmentSlotGroup {
	ANY(slot -> true),
	MAINHAND(slot -> slot == EquipmentSlot.MAINHAND),
	OFFHAND(slot -> slot == EquipmentSlot.OFFHAND),
	HAND(slot -> slot.getType() == EquipmentSlot.Type.HAND),
	FEET(slot -> slot == EquipmentSlot.FEET),
	LEGS(slot -> slot == EquipmentSlot.LEGS),
	CHEST(slot -> slot == EquipmentSlot.CHEST),
	HEAD(slot -> slot == EquipmentSlot.HEAD),
	ARMOR(EquipmentSlot::isArmor);

	private final Predicate<EquipmentSlot> predicate;

	EquipmentSlotGroup(Predicate<EquipmentSlot> predicate) {
		this.predicate = predicate;
	}

	public boolean test(EquipmentSlot slot) {
		return predicate.test(slot);
	}

	public static EquipmentSlotGroup bySlot(EquipmentSlot slot) {
		return switch (slot) {
			case MAINHAND -> MAINHAND;
			case OFFHAND -> OFFHAND;
			case FEET -> FEET;
			case LEGS -> LEGS;
			case CHEST -> CHEST;
			case HEAD -> HEAD;
		};
	}
}
