// Stand-in for Minecraft's EquipmentAsset: only what this mod calls, with plain behaviour.
package net.minecraft.world.item.equipment;

public interface EquipmentAsset {
}
