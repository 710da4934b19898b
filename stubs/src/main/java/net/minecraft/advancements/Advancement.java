// Stand-in for Minecraft's Advancement: only what this mod calls, with plain behaviour.
package net.minecraft.advancements;

import java.util.List;
import java.util.Optional;

import net.minecraft.resources.Identifier;

public record Advancement(Optional<Identifier> parent, List<String> criteria) {
}
