// Stand-in for Minecraft's IntegerProperty: only what this mod calls, with plain behaviour.
package net.minecraft.world.level.block.state.properties;

import java.util.ArrayList;
import java.util.List;

public final class IntegerProperty extends Property<Integer> {
	private final int min;
	private final int max;

	private IntegerProperty(String name, int min, int max) {
		super(name);
		this.min = min;
		this.max = max;
	}

	public static IntegerProperty create(String name, int min, int max) {
		return new IntegerProperty(name, min, max);
	}

	@Override
	public List<Integer> getPossibleValues() {
		List<Integer> values = new ArrayList<>();
		for (int i = this.min; i <= this.max; i++) values.add(i);
		return values;
	}
}
