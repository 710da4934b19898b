// Stand-in for Minecraft's HumanoidRenderState: only what this mod calls, the pose values of a humanoid for one frame.
package net.minecraft.client.renderer.entity.state;

public class HumanoidRenderState {}
