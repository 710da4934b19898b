// Stand-in for Minecraft's Repairable: only what this mod calls, with plain behaviour.
package net.minecraft.world.item.component;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public record Repairable(TagKey<Item> items) {
}
