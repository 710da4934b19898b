/*
 * Sets up the client side of the mod. On startup it registers a per-tick double-jump handler,
 * attack animations, the altar screen and block renderer, 3D armor renderers for every destiny and
 * fusion armor set, a guide book opener, a shield model codec and two tooltip callbacks. The
 * double jump runs at the end of each client tick against three static flags that persist between
 * ticks, applies the boost locally and then tells the server with a DoubleJumpPayload. Tooltip
 * lines are added in registration order, so the ingredient and author lines come before the
 * equipment descriptions.
 */
package com.alrinex.client;

import com.alrinex.AlriNex;
import com.alrinex.ability.AbilityUtil;
import com.alrinex.fusion.FusionArmor;
import com.alrinex.fusion.FusionItems;
import com.alrinex.fusion.FusionRecipes;
import com.alrinex.fusion.FusionWeaponItem;
import com.alrinex.material.DestinyMaterial;
import com.alrinex.network.DoubleJumpPayload;
import com.alrinex.registry.ModItems;
import com.alrinex.registry.ModMenus;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.ArmorRenderer;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.special.SpecialModelRenderers;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public class AlriNexClient implements ClientModInitializer {

    /**
     * Key state seen at the end of the previous tick; comparing against it turns a held key into a
     * single press edge.
     */
    private static boolean jumpWasDown;
    /**
     * Set once the air jump fires and cleared only on landing, climbing or entering water, which
     * limits it to one per airborne stretch.
     */
    private static boolean doubleJumpUsed;
    /**
     * True once the jump key has been seen up while airborne; handleDoubleJump explains why this
     * is required.
     */
    private static boolean releasedInAir;

    @Override
    public void onInitializeClient() {
        ClientTickEvents.END_CLIENT_TICK.register(AlriNexClient::handleDoubleJump);
        AttackAnimations.register();
        MenuScreens.register(ModMenus.FUSION_ALTAR, FusionAltarScreen::new);

        // Armadura con malla 3D humanoide.
        for (DestinyMaterial material : DestinyMaterial.values()) {
            // Each material gets its own renderer keyed by the material id and attached to every
            // armor piece of that material's set; the fusion loop below does the same with the
            // fusion pieces.
            ArmorRenderer.register(new Armor3DRenderer(material.id()),
                    ModItems.set(material).armorPieces().toArray(new Item[0]));
        }
        for (FusionArmor set : FusionArmor.values()) {
            ArmorRenderer.register(new Armor3DRenderer(set.id()),
                    FusionItems.armor(set).toArray(new Item[0]));
        }

        // Renderer del altar.
        BlockEntityRenderers.register(FusionItems.FUSION_ALTAR_ENTITY, FusionAltarRenderer::new);

        // El click derecho con el Libro de Guia abre la pantalla en el cliente.
        UseItemCallback.EVENT.register((player, level, hand) -> {
            ItemStack stack = player.getItemInHand(hand);
            // The callback runs on both sides, but only the client opens the screen; the server
            // side returns PASS and leaves the item to other handlers.
            if (level.isClientSide() && stack.is(ModItems.GUIDE_BOOK)) {
                Minecraft.getInstance().setScreenAndShow(new GuideBookScreen());
                return InteractionResult.SUCCESS;
            }
            return InteractionResult.PASS;
        });

        // Registers DestinyShieldRenderer's codec under the destiny_shield id, so item models that
        // name this special renderer type can be decoded.
        SpecialModelRenderers.ID_MAPPER.put(AlriNex.id("destiny_shield"), DestinyShieldRenderer.Unbaked.MAP_CODEC);

        // Los ingredientes de fusion muestran la etiqueta "Fusion" en el tooltip.
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            if (FusionRecipes.isIngredient(stack)) {
                lines.add(Component.translatable("tooltip.alrinex.fusion_ingredient")
                        .withStyle(ChatFormatting.DARK_PURPLE));
            }
            // El libro muestra como autor el nombre del grupo de items del mod.
            if (stack.is(ModItems.GUIDE_BOOK) && !lines.isEmpty()) {
                // Inserted at index 1, right under the item name. The isEmpty guard matters
                // because add(1, ...) on an empty list throws IndexOutOfBoundsException.
                lines.add(1, Component.translatable("book.byAuthor",
                        Component.translatable("itemGroup.alrinex.piedras_del_destino"))
                        .withStyle(ChatFormatting.GRAY));
            }
        });

        // Descripcion de cada pieza de equipo (piezas completas y escudo).
        ItemTooltipCallback.EVENT.register((stack, context, type, lines) -> {
            // Checks run weapon, then fusion armor, then destiny material, and each returns early,
            // so an item gets only one kind of description.
            var item = stack.getItem();
            if (item instanceof FusionWeaponItem weaponItem) {
                lines.add(Component.translatable("tooltip.alrinex.fusion").withStyle(ChatFormatting.LIGHT_PURPLE));
                lines.add(Component.translatable("tooltip.alrinex." + weaponItem.weapon().id())
                        .withStyle(ChatFormatting.GOLD));
                return;
            }
            FusionArmor fusionSet = FusionItems.armorSetOf(item);
            if (fusionSet != null) {
                lines.add(Component.translatable("tooltip.alrinex.fusion").withStyle(ChatFormatting.LIGHT_PURPLE));
                lines.add(Component.translatable("tooltip.alrinex.full_set").withStyle(ChatFormatting.GRAY));
                lines.add(Component.translatable("tooltip.alrinex." + fusionSet.id())
                        .withStyle(ChatFormatting.AQUA));
                return;
            }
            // A null material means the item belongs to no destiny set and gets no description.
            DestinyMaterial material = ModItems.materialOf(item);
            if (material == null) {
                return;
            }
            var set = ModItems.set(material);
            String base = "tooltip.alrinex." + material.id();
            // Piece kinds are told apart by identity against the set's items. Sword and axe share
            // the .weapon line, and a material item matching none of the branches gets nothing.
            // For a material with id m, the pickaxe reads key tooltip.alrinex.m.pickaxe.
            if (set.armorPieces().contains(item)) {
                lines.add(Component.translatable("tooltip.alrinex.full_set").withStyle(ChatFormatting.GRAY));
                lines.add(Component.translatable(base + ".armor").withStyle(ChatFormatting.AQUA));
            } else if (item == set.sword() || item == set.axe()) {
                lines.add(Component.translatable(base + ".weapon").withStyle(ChatFormatting.GOLD));
            } else if (item == set.pickaxe()) {
                lines.add(Component.translatable(base + ".pickaxe").withStyle(ChatFormatting.GREEN));
            } else if (item == set.bow()) {
                lines.add(Component.translatable(base + ".bow").withStyle(ChatFormatting.LIGHT_PURPLE));
            } else if (item == set.shield()) {
                // The shield text depends on the material's dimension rather than the material
                // itself: a dimension constant named NETHER gives tooltip.alrinex.shield.nether.
                lines.add(Component.translatable(
                        "tooltip.alrinex.shield." + material.dimension().name().toLowerCase())
                        .withStyle(ChatFormatting.BLUE));
            }
        });
    }

    /**
     * Doble salto del jugador local: se detecta el boton de salto tras estar
     * en el aire, se aplica el impulso al instante y se notifica al servidor.
     */
    private static void handleDoubleJump(Minecraft client) {
        LocalPlayer player = client.player;
        if (player == null) {
            return;
        }
        boolean jumpDown = client.options.keyJump.isDown();

        // Ground, ladders and water refill the air jump and require a fresh release before the
        // next one.
        if (player.onGround() || player.onClimbable() || player.isInWater()) {
            doubleJumpUsed = false;
            releasedInAir = false;
        } else if (!jumpDown) {
            // The key must be seen up in the air before the air jump can fire. Without this, the
            // press that starts a normal jump would already be off the ground at the end of that
            // tick. It would count as a rising edge and fire the double jump at once.
            releasedInAir = true;
        } else if (!jumpWasDown && releasedInAir && !doubleJumpUsed
                && !player.getAbilities().flying && !player.isPassenger() && !player.isFallFlying()
                && AbilityUtil.canDoubleJump(player)) {
            // Fires only on a rising edge of the key, once per airborne stretch, and not while
            // flying, riding or gliding; AbilityUtil.canDoubleJump has the final say.
            doubleJumpUsed = true;
            Vec3 motion = player.getDeltaMovement();
            // The look direction is flattened to the horizontal plane and normalized to a 0.25
            // push. Looking due east, (1, y, 0) becomes (0.25, 0, 0), which is added to the
            // current x and z speed.
            Vec3 dash = player.getLookAngle().multiply(1, 0, 1).normalize().scale(0.25);
            // Vertical speed is replaced, not added, so any fall is cancelled and every air jump
            // rises at 0.62.
            player.setDeltaMovement(motion.x + dash.x, 0.62, motion.z + dash.z);
            // Clears the accumulated fall distance so the drop before the air jump doesn't count
            // toward fall damage on the client.
            player.resetFallDistance();
            // Motion was already set locally for an immediate response; the server is only told
            // afterwards.
            ClientPlayNetworking.send(DoubleJumpPayload.INSTANCE);
        }
        // Stored on every path except a missing player, so the next tick compares against this
        // one.
        jumpWasDown = jumpDown;
    }
}
