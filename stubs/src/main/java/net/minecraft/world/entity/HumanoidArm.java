// Stand-in for Minecraft's HumanoidArm: only what this mod calls, with plain behaviour.
package net.minecraft.world.entity;

public enum HumanoidArm {
	LEFT,
	RIGHT
}
