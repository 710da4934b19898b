// Stand-in for Minecraft's RenderTypes: only the render types this mod (and its armor renderer) names.
package net.minecraft.client.renderer.rendertype;

import net.minecraft.resources.Identifier;

public final class RenderTypes {
	public static RenderType entityCutout(Identifier texture) {
		return new RenderType("entity_cutout", texture);
	}

	public static RenderType entitySolidGlint(Identifier texture) {
		return new RenderType("entity_solid_glint", texture);
	}

	public static RenderType armorCutoutNoCull(Identifier texture) {
		return new RenderType("armor_cutout_no_cull", texture);
	}
}
