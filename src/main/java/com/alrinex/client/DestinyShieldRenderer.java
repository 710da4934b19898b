/*
 * Renders the vanilla shield model with a texture chosen per item. Unbaked is decoded from data
 * through MAP_CODEC's "texture" field, and bake pairs a ShieldModel built from the shield layer
 * with that texture. submit draws it with a glint render type when the item has foil and a cutout
 * type otherwise, and getExtents reports the model's bounds for GUI layout.
 */
package com.alrinex.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Consumer;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.object.equipment.ShieldModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.special.NoDataSpecialModelRenderer;
import net.minecraft.client.renderer.special.SpecialModelRenderer;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Unit;

import org.joml.Vector3fc;

/** Vanilla's shield model retextured with a Destiny material — same blocking form. */
public class DestinyShieldRenderer implements NoDataSpecialModelRenderer {

    private final ShieldModel model;
    private final Identifier texture;

    public DestinyShieldRenderer(ShieldModel model, Identifier texture) {
        this.model = model;
        this.texture = texture;
    }

    @Override
    public void submit(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int lightCoords, int overlayCoords, boolean hasFoil, int outlineColor) {
        // Unit is passed as the model state because the shield carries no per-item data, and -1
        // leaves the color untinted. Without foil, entityCutout drops fully transparent texels.
        submitNodeCollector.submitModel(
                model,
                Unit.INSTANCE,
                poseStack,
                hasFoil
                        ? RenderTypes.entitySolidGlint(this.texture)
                        : RenderTypes.entityCutout(this.texture),
                lightCoords,
                overlayCoords,
                -1,
                null,
                outlineColor);
    }

    @Override
    public void getExtents(Consumer<Vector3fc> output) {
        // A fresh identity PoseStack measures the extents in model space, unaffected by any caller
        // transforms.
        PoseStack poseStack = new PoseStack();
        this.model.root().getExtentsForGui(poseStack, output);
    }

    public record Unbaked(Identifier texture) implements NoDataSpecialModelRenderer.Unbaked {

        /**
         * Expects a single "texture" field holding an identifier.
         */
        public static final MapCodec<DestinyShieldRenderer.Unbaked> MAP_CODEC =
                RecordCodecBuilder.mapCodec(i -> i.group(
                                Identifier.CODEC.fieldOf("texture").forGetter(DestinyShieldRenderer.Unbaked::texture))
                        .apply(i, DestinyShieldRenderer.Unbaked::new));

        @Override
        public MapCodec<DestinyShieldRenderer.Unbaked> type() {
            return MAP_CODEC;
        }

        @Override
        public DestinyShieldRenderer bake(SpecialModelRenderer.BakingContext context) {
            // Each bake builds a new ShieldModel from the baked shield layer.
            return new DestinyShieldRenderer(
                    new ShieldModel(context.entityModelSet().bakeLayer(ModelLayers.SHIELD)), this.texture);
        }
    }
}
