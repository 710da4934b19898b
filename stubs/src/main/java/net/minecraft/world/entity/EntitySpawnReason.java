// Stand-in for Minecraft's EntitySpawnReason: only what this mod calls, with plain behaviour.
package net.minecraft.world.entity;

public enum EntitySpawnReason {
	TRIGGERED
}
