// Stand-in for Minecraft's Pig: only what this mod calls, with plain behaviour.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Pig extends LivingEntity {
	public Pig(EntityType<Pig> type, Level level) {
		super(type, level);
		defineAttribute(Attributes.MAX_HEALTH, 10.0);
		setHealth(10.0F);
	}
}
