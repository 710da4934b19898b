// Stand-in for Minecraft's ModelLayerLocation: only what this mod calls, a model id and layer name.
package net.minecraft.client.model.geom;

import net.minecraft.resources.Identifier;

public record ModelLayerLocation(Identifier model, String layer) {}
