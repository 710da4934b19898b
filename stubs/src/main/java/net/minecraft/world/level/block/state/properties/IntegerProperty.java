// Stand-in for Minecraft's IntegerProperty: only what this mod calls, with plain behaviour.
package net.minecraft.world.level.block.state.properties;

public final class IntegerProperty extends Property<Integer> {
	/**
	 * Name and range are ignored here; Minecraft keeps them.
	 */
	public static IntegerProperty create(String name, int min, int max) {
		return new IntegerProperty();
	}
}
