// Stand-in for Minecraft's Enchantable: only what this mod calls, with plain behaviour.
package net.minecraft.world.item.component;

public record Enchantable(int value) {
}
