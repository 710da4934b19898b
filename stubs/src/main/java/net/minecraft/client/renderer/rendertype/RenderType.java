// Stand-in for Minecraft's RenderType: only what this mod calls, a named way of drawing a texture.
package net.minecraft.client.renderer.rendertype;

import net.minecraft.resources.Identifier;

public record RenderType(String name, Identifier texture) {}
