// Stand-in for Minecraft's InteractionResult: only what this mod calls, with plain behaviour.
package net.minecraft.world;

public enum InteractionResult {
	SUCCESS,
	CONSUME,
	FAIL,
	PASS
}
