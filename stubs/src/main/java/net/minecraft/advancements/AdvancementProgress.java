// Stand-in for Minecraft's AdvancementProgress: only what this mod calls, with plain behaviour.
package net.minecraft.advancements;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class AdvancementProgress {
	private final List<String> criteria;
	private final Set<String> granted = new LinkedHashSet<>();

	public AdvancementProgress(List<String> criteria) {
		this.criteria = criteria;
	}

	public boolean isDone() {
		return !criteria.isEmpty() && granted.containsAll(criteria);
	}

	public boolean grantProgress(String criterion) {
		return criteria.contains(criterion) && granted.add(criterion);
	}
}
