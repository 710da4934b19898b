// Stand-in for Minecraft's EntityTypes: only what this mod calls, with plain behaviour.
package net.minecraft.world.entity;

import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.Arrow;

public final class EntityTypes {
	public static final EntityType<Arrow> ARROW = new EntityType<>(Arrow::new, 0.5F, 0.5F);
	public static final EntityType<Display.BlockDisplay> BLOCK_DISPLAY =
			new EntityType<>(Display.BlockDisplay::new, 0.0F, 0.0F);
	/**
	 * ITEM has no factory here, so ITEM.create gives null; Minecraft's item type builds an
	 * ItemEntity.
	 */
	public static final EntityType<ItemEntity> ITEM = new EntityType<>(null, 0.25F, 0.25F);
	public static final EntityType<LightningBolt> LIGHTNING_BOLT = new EntityType<>(LightningBolt::new, 0.0F, 0.0F);
	public static final EntityType<Pig> PIG = new EntityType<>(Pig::new, 0.9F, 0.9F);
	public static final EntityType<Zombie> ZOMBIE = new EntityType<>(Zombie::new, 0.6F, 1.95F);
	public static final EntityType<Player> PLAYER = new EntityType<>(null, 0.6F, 1.8F);

	private EntityTypes() {
	}
}
