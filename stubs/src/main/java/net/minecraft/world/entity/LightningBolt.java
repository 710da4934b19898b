// Stand-in for Minecraft's LightningBolt: only what this mod calls, with plain behaviour.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
	private boolean visualOnly;

	public LightningBolt(EntityType<LightningBolt> type, Level level) {
		super(type, level);
	}

	public boolean isVisualOnly() {
		return visualOnly;
	}

	public void setVisualOnly(boolean visualOnly) {
		this.visualOnly = visualOnly;
	}

	@Override
	public void tick() {
		super.tick();
		// Unlike Minecraft's bolt, this one never sets fires or strikes anything.
		if (tickCount >= 3) {
			discard();
		}
	}
}
