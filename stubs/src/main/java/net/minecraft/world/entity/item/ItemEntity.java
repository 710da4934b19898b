// Stand-in for Minecraft's ItemEntity: only what this mod calls, with plain behaviour.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Despawns at 6000 ticks or when empty, and never merges with nearby stacks as vanilla does.
 */
public class ItemEntity extends Entity {
	private final ItemStack item;

	public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
		super(EntityTypes.ITEM, level);
		setPos(x, y, z);
		this.item = item;
	}

	public ItemStack getItem() {
		return item;
	}

	@Override
	public void tick() {
		super.tick();
		if (item.isEmpty() || tickCount >= 6000) {
			discard();
		}
	}
}
