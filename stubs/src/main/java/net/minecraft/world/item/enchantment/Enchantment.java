// Stand-in for Minecraft's Enchantment: only what this mod calls, with plain behaviour.
package net.minecraft.world.item.enchantment;

import net.minecraft.network.chat.Component;

public record Enchantment(Component description) {
}
