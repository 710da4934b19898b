/*
 * Runs the Fusion Altar's crafting screen on top of the vanilla item-combiner menu, with three
 * input slots that accept only fusion ingredients and a fourth that holds the result. createResult
 * asks FusionRecipes for an output from the three inputs and copies the enchantments of the first
 * two onto it. Taking the result consumes one item from each input. When the menu is bound to a
 * real level it also plays sounds and a lightning and particle burst. A server player also
 * receives the first-fusion advancement.
 */
package com.alrinex.fusion;

import com.alrinex.registry.ModAdvancements;
import com.alrinex.registry.ModMenus;
import com.alrinex.registry.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.ItemCombinerMenu;
import net.minecraft.world.inventory.ItemCombinerMenuSlotDefinition;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Menu del Altar de Fusion: dos ingredientes y un catalizador, al estilo de la
 * mesa de herreria, pero con nuestras recetas.
 */
public class FusionMenu extends ItemCombinerMenu {

    /**
     * Indices of the slot layout built in createSlots; the result is index 3 in the menu but index
     * 0 inside resultSlots.
     */
    public static final int FIRST_SLOT = 0;
    public static final int SECOND_SLOT = 1;
    public static final int CATALYST_SLOT = 2;
    public static final int RESULT_SLOT = 3;

    public FusionMenu(int containerId, Inventory playerInventory) {
        // With ContainerLevelAccess.NULL, access.execute runs nothing, so a menu built this way
        // plays no effects when the result is taken.
        this(containerId, playerInventory, ContainerLevelAccess.NULL);
    }

    public FusionMenu(int containerId, Inventory playerInventory, ContainerLevelAccess access) {
        super(ModMenus.FUSION_ALTAR, containerId, playerInventory, access, createSlots());
    }

    private static ItemCombinerMenuSlotDefinition createSlots() {
        // Slot positions are pixel offsets in the screen, and each input rejects any stack that
        // FusionRecipes doesn't treat as an ingredient.
        return ItemCombinerMenuSlotDefinition.create()
                .withSlot(FIRST_SLOT, 30, 19, FusionRecipes::isIngredient)
                .withSlot(SECOND_SLOT, 30, 53, FusionRecipes::isIngredient)
                .withSlot(CATALYST_SLOT, 68, 36, FusionRecipes::isIngredient)
                .withResultSlot(RESULT_SLOT, 132, 36)
                .build();
    }

    @Override
    protected boolean isValidBlock(BlockState state) {
        // The combiner menu uses this to check that the block at the menu's position is still the
        // altar.
        return state.is(FusionItems.FUSION_ALTAR);
    }

    @Override
    protected boolean mayPickup(Player player, boolean hasItem) {
        // The result can be taken only when the slot holds something.
        return hasItem;
    }

    @Override
    protected void onTake(Player player, ItemStack carried) {
        carried.onCraftedBy(player, carried.getCount());
        // Exactly one item is removed from each input, whatever the stack sizes.
        this.inputSlots.removeItem(FIRST_SLOT, 1);
        this.inputSlots.removeItem(SECOND_SLOT, 1);
        this.inputSlots.removeItem(CATALYST_SLOT, 1);
        this.access.execute((level, pos) -> {
            level.playSound(null, pos, SoundEvents.SMITHING_TABLE_USE, SoundSource.BLOCKS, 1.0F, 0.8F);
            level.playSound(null, pos, ModSounds.SET_COMPLETE.value(), SoundSource.BLOCKS, 1.0F, 1.2F);
            // The burst spawns an entity and sends server particles, so it runs only on a
            // ServerLevel.
            if (level instanceof ServerLevel serverLevel) {
                fusionBurst(serverLevel, pos);
            }
        });
        if (player instanceof ServerPlayer serverPlayer) {
            ModAdvancements.grant(serverPlayer, ModAdvancements.FIRST_FUSION);
        }
    }

    /** Rafaga visual de la fusion exitosa usando particulas del propio juego. */
    private static void fusionBurst(ServerLevel level, BlockPos pos) {
        // Centered on the top face of the altar block.
        double x = pos.getX() + 0.5;
        double y = pos.getY() + 1.0;
        double z = pos.getZ() + 0.5;
        // Visual-only lightning deals no damage and starts no fire. If create returns null, the
        // bolt is skipped.
        LightningBolt bolt = EntityTypes.LIGHTNING_BOLT.create(level, EntitySpawnReason.TRIGGERED);
        if (bolt != null) {
            bolt.snapTo(x, y, z);
            bolt.setVisualOnly(true);
            level.addFreshEntity(bolt);
        }
        level.playSound(null, pos, SoundEvents.TRIDENT_THUNDER.value(), SoundSource.BLOCKS, 1.2F, 1.0F);
        level.playSound(null, pos, SoundEvents.BEACON_ACTIVATE, SoundSource.BLOCKS, 1.0F, 1.4F);
        // Each call passes the particle type, position, count, spread per axis and speed.
        level.sendParticles(ParticleTypes.TOTEM_OF_UNDYING, x, y + 0.2, z, 60, 0.4, 0.6, 0.4, 0.35);
        level.sendParticles(ParticleTypes.REVERSE_PORTAL, x, y, z, 80, 0.3, 0.8, 0.3, 0.15);
        level.sendParticles(ParticleTypes.ENCHANT, x, y + 0.5, z, 120, 1.2, 0.8, 1.2, 1.0);
        level.sendParticles(ParticleTypes.ELECTRIC_SPARK, x, y + 0.3, z, 40, 0.6, 0.6, 0.6, 0.3);
        // Anillo de particulas alrededor del altar.
        for (int i = 0; i < 36; i++) {
            // 36 steps of 10 degrees on a circle of radius 1.5. For example, i = 9 gives an angle
            // of pi/2, which places the particle at (x, y, z + 1.5).
            double angle = i * Math.PI * 2 / 36;
            level.sendParticles(ParticleTypes.END_ROD,
                    x + Math.cos(angle) * 1.5, y, z + Math.sin(angle) * 1.5, 1, 0.0, 0.05, 0.0, 0.02);
        }
    }

    @Override
    public void createResult() {
        ItemStack first = this.inputSlots.getItem(FIRST_SLOT);
        ItemStack second = this.inputSlots.getItem(SECOND_SLOT);
        ItemStack result = FusionRecipes.result(first, second, this.inputSlots.getItem(CATALYST_SLOT));
        if (!result.isEmpty()) {
            // Conserva los encantamientos de las piezas que entran.
            ItemEnchantments.Mutable merged = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
            for (ItemStack source : new ItemStack[]{first, second}) {
                ItemEnchantments enchants = source.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
                // upgrade keeps the higher level of each enchantment: Sharpness III on the first
                // input and V on the second yield V. The catalyst's enchantments are not read.
                enchants.entrySet().forEach(entry -> merged.upgrade(entry.getKey(), entry.getIntValue()));
            }
            // Replaces whatever enchantments the recipe result already carried.
            result.set(DataComponents.ENCHANTMENTS, merged.toImmutable());
        }
        // An empty result clears the output slot when the inputs stop matching.
        this.resultSlots.setItem(0, result);
    }

    @Override
    protected boolean canMoveIntoInputSlots(ItemStack stack) {
        // Shift-clicked stacks go into the inputs only if they are fusion ingredients.
        return FusionRecipes.isIngredient(stack);
    }
}
