// Stand-in for Minecraft's ServerPlayerGameMode: only what this mod calls, with plain behaviour.
package net.minecraft.server.level;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayerGameMode {
	private final ServerPlayer player;
	private boolean spectator;

	public ServerPlayerGameMode(ServerPlayer player) {
		this.player = player;
	}

	public boolean isSpectator() {
		return spectator;
	}

	public void setSpectator(boolean spectator) {
		this.spectator = spectator;
	}

	/**
	 * Only the AFTER break event fires here; Minecraft with Fabric also fires BEFORE, which can
	 * cancel the break.
	 */
	public boolean destroyBlock(BlockPos pos) {
		BlockPos at = pos.immutable();
		ServerLevel level = player.level();
		BlockState state = level.getBlockState(at);
		BlockEntity blockEntity = level.getBlockEntity(at);
		boolean creative = player.getAbilities().instabuild;
		if (state.isAir() || !creative && state.getDestroySpeed(level, at) < 0.0F) {
			return false;
		}
		level.removeBlock(at, false);
		if (!creative) {
			ItemStack tool = player.getMainHandItem();
			boolean drops = player.hasCorrectToolForDrops(state);
			Tool toolRules = tool.get(DataComponents.TOOL);
			if (toolRules != null && state.getDestroySpeed(level, at) != 0.0F) {
				tool.hurtAndBreak(toolRules.damagePerBlock(), player, EquipmentSlot.MAINHAND);
			}
			if (drops) {
				for (ItemStack drop : state.getBlock().getDrops(state)) {
					level.addFreshEntity(new ItemEntity(level, at.getX() + 0.5, at.getY() + 0.5, at.getZ() + 0.5, drop));
				}
			}
		}
		PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(level, player, at, state, blockEntity);
		return true;
	}

	public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
		if (player.isSpectator() || player.getCooldowns().isOnCooldown(stack)) {
			return InteractionResult.PASS;
		}
		InteractionResult result = UseItemCallback.EVENT.invoker().interact(player, level, hand);
		return result != InteractionResult.PASS ? result : stack.use(level, player, hand);
	}

	/**
	 * Here only the block's no-item use runs; Minecraft also tries the held item on the block and
	 * the item's own use.
	 */
	public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand,
			BlockHitResult hitResult) {
		if (player.isSpectator()
				|| player.isShiftKeyDown() && !(player.getMainHandItem().isEmpty() && player.getOffhandItem().isEmpty())) {
			return InteractionResult.PASS;
		}
		return level.getBlockState(hitResult.getBlockPos()).useWithoutItem(level, player, hitResult);
	}
}
