// Stand-in for Minecraft's BlockEntityRenderState: only what this mod calls, the shared per-frame block entity values.
package net.minecraft.client.renderer.blockentity.state;

public class BlockEntityRenderState {
	public int lightCoords;
}
