// Stand-in for Minecraft's EntityTypes: only what this mod calls, with plain behaviour.
package net.minecraft.world.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.Arrow;

import org.jspecify.annotations.Nullable;

public final class EntityTypes {
	public static final EntityType<Arrow> ARROW = register("arrow", Arrow::new, 0.5F, 0.5F);
	public static final EntityType<Display.BlockDisplay> BLOCK_DISPLAY =
			register("block_display", Display.BlockDisplay::new, 0.0F, 0.0F);
	public static final EntityType<ItemEntity> ITEM = register("item", ItemEntity::new, 0.25F, 0.25F);
	public static final EntityType<LightningBolt> LIGHTNING_BOLT =
			register("lightning_bolt", LightningBolt::new, 0.0F, 0.0F);
	public static final EntityType<Pig> PIG = register("pig", Pig::new, 0.9F, 0.9F);
	public static final EntityType<Zombie> ZOMBIE = register("zombie", Zombie::new, 0.6F, 1.95F);
	public static final EntityType<Player> PLAYER = register("player", null, 0.6F, 1.8F);

	private EntityTypes() {
	}

	private static <T extends Entity> EntityType<T> register(String name, EntityType.@Nullable EntityFactory<T> factory,
															 float width, float height) {
		return Registry.register(BuiltInRegistries.ENTITY_TYPE, Identifier.withDefaultNamespace(name),
				new EntityType<>(factory, width, height));
	}
}
