// Stand-in for Minecraft's MouseButtonInfo: only what this mod calls, a mouse button and the held modifier keys.
package net.minecraft.client.input;

public record MouseButtonInfo(int button, int modifiers) {}
