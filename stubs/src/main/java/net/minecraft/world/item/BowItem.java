// Stand-in for Minecraft's BowItem: only what this mod calls, with plain behaviour.
package net.minecraft.world.item;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

public class BowItem extends Item {
	public BowItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		// Fails with no arrows even in creative mode, where vanilla still lets the bow draw.
		if (player.getProjectile(player.getItemInHand(hand)).isEmpty()) {
			return InteractionResult.FAIL;
		}
		player.startUsingItem(hand);
		return InteractionResult.CONSUME;
	}

	@Override
	public int getUseDuration(ItemStack stack, LivingEntity entity) {
		return 72000;
	}

	@Override
	public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
		if (!(entity instanceof Player player)) return false;
		ItemStack arrows = player.getProjectile(stack);
		if (arrows.isEmpty()) return false;
		float power = (getUseDuration(stack, entity) - timeLeft) / 20.0F;
		power = Math.min((power * power + power * 2.0F) / 3.0F, 1.0F);
		if (power < 0.1F) return false;
		if (!level.isClientSide()) {
			Projectile projectile = createProjectile(level, player, stack, arrows, power == 1.0F);
			shootProjectile(player, projectile, 0, power * 3.0F, 1.0F, 0.0F, null);
			level.addFreshEntity(projectile);
			stack.hurtAndBreak(1, player, player.getMainHandItem() == stack ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
		}
		if (!player.getAbilities().instabuild) arrows.shrink(1);
		level.playSound(null, player.blockPosition(), SoundEvents.ARROW_SHOOT, SoundSource.PLAYERS, 1.0F,
				1.0F / (level.getRandom().nextFloat() * 0.4F + 1.2F) + power * 0.5F);
		return true;
	}

	protected Projectile createProjectile(Level level, LivingEntity shooter, ItemStack weapon, ItemStack projectile, boolean isCrit) {
		// Always a plain arrow that ignores the drawn stack and isCrit; vanilla builds it from the
		// arrow item and marks crits.
		AbstractArrow arrow = new Arrow(EntityTypes.ARROW, level);
		arrow.setOwner(shooter);
		arrow.setPos(shooter.getX(), shooter.getEyeY() - 0.1, shooter.getZ());
		return arrow;
	}

	protected void shootProjectile(LivingEntity shooter, Projectile projectile, int index, float power, float uncertainty,
			float angle, @Nullable LivingEntity target) {
		projectile.shootFromRotation(shooter, shooter.getXRot(), shooter.getYRot() + angle, 0.0F, power, uncertainty);
	}
}
