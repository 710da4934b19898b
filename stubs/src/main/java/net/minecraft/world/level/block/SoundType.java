// Stand-in for Minecraft's SoundType: only what this mod calls, with plain behaviour.
package net.minecraft.world.level.block;

import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public final class SoundType {
	public static final SoundType EMPTY = new SoundType("empty");
	public static final SoundType STONE = new SoundType("stone");
	public static final SoundType DEEPSLATE = new SoundType("deepslate");
	public static final SoundType GRAVEL = new SoundType("gravel");
	public static final SoundType GRASS = new SoundType("grass");
	public static final SoundType WOOD = new SoundType("wood");
	public static final SoundType LADDER = new SoundType("ladder");
	public static final SoundType COBWEB = new SoundType("cobweb");
	public static final SoundType NETHERRACK = new SoundType("netherrack");
	public static final SoundType NETHER_ORE = new SoundType("nether_ore");
	public static final SoundType NYLIUM = new SoundType("nylium");
	public static final SoundType BASALT = new SoundType("basalt");
	public static final SoundType SOUL_SAND = new SoundType("soul_sand");
	public static final SoundType SOUL_SOIL = new SoundType("soul_soil");
	public static final SoundType ANCIENT_DEBRIS = new SoundType("ancient_debris");
	public static final SoundType AMETHYST = new SoundType("amethyst_block");

	private final String name;
	private final SoundEvent breakSound;
	private final SoundEvent placeSound;

	public SoundType(String name) {
		this.name = name;
		this.breakSound = SoundEvent.createVariableRangeEvent(Identifier.withDefaultNamespace("block." + name + ".break"));
		this.placeSound = SoundEvent.createVariableRangeEvent(Identifier.withDefaultNamespace("block." + name + ".place"));
	}

	public SoundEvent getBreakSound() {
		return this.breakSound;
	}

	public SoundEvent getPlaceSound() {
		return this.placeSound;
	}

	@Override
	public String toString() {
		return "SoundType[" + this.name + "]";
	}
}
