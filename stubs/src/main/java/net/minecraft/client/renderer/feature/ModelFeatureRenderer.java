// Stand-in for Minecraft's ModelFeatureRenderer: only what this mod calls, the block-breaking overlay description.
package net.minecraft.client.renderer.feature;

public final class ModelFeatureRenderer {
	public record CrumblingOverlay(int progress) {}
}
