// Stand-in for Minecraft's Abilities: only what this mod calls, with plain behaviour.
package net.minecraft.world.entity.player;

public class Abilities {
	public boolean flying;
	public boolean instabuild;
}
