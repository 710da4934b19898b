// Stand-in for Minecraft's Arrow: only what this mod calls, with plain behaviour.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Arrow extends AbstractArrow {
	public Arrow(EntityType<Arrow> type, Level level) {
		super(type, level);
	}
}
