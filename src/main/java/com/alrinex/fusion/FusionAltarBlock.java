package com.alrinex.fusion;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/** Bloque del Altar de Fusion: guarda su entidad y abre el menu de fusion. */
public class FusionAltarBlock extends Block implements EntityBlock {

    public FusionAltarBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each placed altar gets its own block entity.
        return new FusionAltarBlockEntity(pos, state);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        // The menu is opened on the server, bound to this altar so it closes when the block goes.
        if (!level.isClientSide()) {
            // The menu title is the block's name, and the lambda gives each opening player a fresh
            // FusionMenu.
            player.openMenu(new SimpleMenuProvider(
                    (containerId, inventory, p) -> new FusionMenu(containerId, inventory, ContainerLevelAccess.create(level, pos)),
                    getName()));
        }
        // SUCCESS on both sides, so the client does not go on to use the held item as well.
        return InteractionResult.SUCCESS;
    }
}
