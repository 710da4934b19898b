/*
 * Block entity for the Fusion Altar that holds no data of its own, bound to the registered
 * FUSION_ALTAR_ENTITY type.
 */
package com.alrinex.fusion;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** Entidad vacia del Altar de Fusion. */
public class FusionAltarBlockEntity extends BlockEntity {

    public FusionAltarBlockEntity(BlockPos pos, BlockState state) {
        super(FusionItems.FUSION_ALTAR_ENTITY, pos, state);
    }
}
