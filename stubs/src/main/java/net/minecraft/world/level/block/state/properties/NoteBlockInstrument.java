// Stand-in for Minecraft's NoteBlockInstrument: only what this mod calls, with plain behaviour.
package net.minecraft.world.level.block.state.properties;

public enum NoteBlockInstrument {
	BASEDRUM
}
