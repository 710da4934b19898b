// Stand-in for Minecraft's AdvancementHolder: only what this mod calls, with plain behaviour.
package net.minecraft.advancements;

import net.minecraft.resources.Identifier;

public record AdvancementHolder(Identifier id, Advancement value) {
}
