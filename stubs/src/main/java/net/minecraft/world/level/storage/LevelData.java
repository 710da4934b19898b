// Stand-in for Minecraft's LevelData: only what this mod calls, with plain behaviour.
package net.minecraft.world.level.storage;

import net.minecraft.core.GlobalPos;

public interface LevelData {
	record RespawnData(GlobalPos globalPos, float yaw, float pitch) {
	}
}
