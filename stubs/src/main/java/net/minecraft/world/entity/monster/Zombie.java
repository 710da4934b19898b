// Stand-in for Minecraft's Zombie: only what this mod calls, with plain behaviour.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Zombie extends LivingEntity implements Enemy {
	public Zombie(EntityType<Zombie> type, Level level) {
		super(type, level);
		defineAttribute(Attributes.ATTACK_DAMAGE, 3.0);
		defineAttribute(Attributes.ARMOR, 2.0);
	}
}
