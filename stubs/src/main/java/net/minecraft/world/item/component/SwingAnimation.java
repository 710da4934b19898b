// Stand-in for Minecraft's SwingAnimation: only what this mod calls, with plain behaviour.
package net.minecraft.world.item.component;

import net.minecraft.world.item.SwingAnimationType;

public record SwingAnimation(SwingAnimationType type, int duration) {
}
