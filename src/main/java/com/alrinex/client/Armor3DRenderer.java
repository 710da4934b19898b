/*
 * Draws an armor piece on a humanoid with the game's player armor meshes and the texture of its
 * set. The constructor derives two texture ids from the set id. On first use for a slot, render
 * bakes a mesh, caches it and shows only that slot's parts. Each call then submits the cached mesh
 * with the render state it is given. LEGS uses the inner armor layer and the leggings texture;
 * every other slot uses the outer layer and the main texture.
 */
package com.alrinex.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.alrinex.AlriNex;

import java.util.EnumMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.ArmorRenderer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

/** Armadura dibujada con la malla humanoide 3D, con la textura de su set. */
public class Armor3DRenderer implements ArmorRenderer {

    /**
     * For id x this is textures/entity/equipment/humanoid/x.png through AlriNex.id, and it is used
     * for every slot except LEGS.
     */
    private final Identifier texture;
    private final Identifier leggingsTexture;
    /**
     * Each slot keeps its own mesh, so each one is baked once and keeps its own visibility flags.
     */
    private final Map<EquipmentSlot, HumanoidModel<HumanoidRenderState>> models = new EnumMap<>(EquipmentSlot.class);

    public Armor3DRenderer(String id) {
        this.texture = AlriNex.id("textures/entity/equipment/humanoid/" + id + ".png");
        this.leggingsTexture = AlriNex.id("textures/entity/equipment/humanoid_leggings/" + id + ".png");
    }

    @Override
    public void render(PoseStack poseStack, SubmitNodeCollector collector, ItemStack stack, HumanoidRenderState state,
                       EquipmentSlot slot, int light, HumanoidModel<HumanoidRenderState> contextModel) {
        boolean legs = slot == EquipmentSlot.LEGS;
        // Each slot has its own mesh, baked on first use once the client's model set exists, showing only
        // the parts of that slot: the game poses and draws submitted models after all of the frame's submits.
        HumanoidModel<HumanoidRenderState> model = models.get(slot);
        if (model == null) {
            // LEGS bakes the inner armor layer and every other slot the outer one, which pairs
            // with the two texture paths.
            model = new HumanoidModel<>(Minecraft.getInstance().getEntityModels()
                    .bakeLayer(legs ? ModelLayers.PLAYER_INNER_ARMOR : ModelLayers.PLAYER_OUTER_ARMOR));
            models.put(slot, model);
            // Every part is hidden first, so only the parts switched on below are drawn; a slot
            // outside the four cases, such as a hand, ends with nothing visible.
            model.setAllVisible(false);
            switch (slot) {
                case HEAD -> {
                    model.head.visible = true;
                    model.hat.visible = true;
                }
                case CHEST -> {
                    model.body.visible = true;
                    model.rightArm.visible = true;
                    model.leftArm.visible = true;
                }
                case LEGS -> {
                    // The body is shown for leggings too, so the waist is drawn with the leggings
                    // texture.
                    model.body.visible = true;
                    model.rightLeg.visible = true;
                    model.leftLeg.visible = true;
                }
                case FEET -> {
                    model.rightLeg.visible = true;
                    model.leftLeg.visible = true;
                }
                default -> {
                }
            }
        }
        // The color -1 is all ones in ARGB, so the texture is drawn untinted.
        collector.submitModel(model, state, poseStack, RenderTypes.armorCutoutNoCull(legs ? leggingsTexture : texture),
                light, OverlayTexture.NO_OVERLAY, -1, null, 0);
    }
}
