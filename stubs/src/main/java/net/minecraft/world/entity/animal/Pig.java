// Stand-in for Minecraft's Pig: only what this mod calls, with plain behaviour.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Pig extends Mob {
	public Pig(EntityType<? extends Pig> type, Level level) {
		super(type, level);
		defineAttribute(Attributes.MAX_HEALTH, 10.0);
		setHealth(getMaxHealth());
	}
}
