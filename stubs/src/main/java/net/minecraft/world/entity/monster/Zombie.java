// Stand-in for Minecraft's Zombie: only what this mod calls, with plain behaviour.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Zombie extends Mob implements Enemy {
	public Zombie(EntityType<? extends Zombie> type, Level level) {
		super(type, level);
		defineAttribute(Attributes.MAX_HEALTH, 20.0);
		defineAttribute(Attributes.ATTACK_DAMAGE, 3.0);
		defineAttribute(Attributes.ARMOR, 2.0);
		setHealth(getMaxHealth());
	}
}
