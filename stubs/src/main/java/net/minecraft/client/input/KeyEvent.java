// Stand-in for Minecraft's KeyEvent: only what this mod calls, a GLFW key with its scancode and modifiers.
package net.minecraft.client.input;

public record KeyEvent(int key, int scancode, int modifiers) {}
