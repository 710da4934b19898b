/*
 * Draws an animated enchanting-table book above the fusion altar, with three smaller books
 * orbiting it. extractRenderState stores the level's game time plus the partial tick in
 * State.time. submit derives every motion from that one value, so the animation moves smoothly
 * between ticks. All the books reuse the enchanting table's book texture.
 */
package com.alrinex.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.alrinex.fusion.FusionAltarBlockEntity;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.object.book.BookModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.EnchantTableRenderer;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.sprite.SpriteGetter;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

/** A floating book hovering over the altar — keeping the fusion rite spinning. */
public class FusionAltarRenderer implements BlockEntityRenderer<FusionAltarBlockEntity, FusionAltarRenderer.State> {

    /** Small books circling the floating one. */
    private static final int ORBITING_BOOKS = 3;

    private final SpriteGetter sprites;
    private final BookModel bookModel;

    public FusionAltarRenderer(BlockEntityRendererProvider.Context context) {
        this.sprites = context.sprites();
        this.bookModel = new BookModel(context.bakeLayer(ModelLayers.BOOK));
    }

    @Override
    public State createRenderState() {
        return new State();
    }

    @Override
    public void extractRenderState(FusionAltarBlockEntity blockEntity, State state, float partialTicks, Vec3 cameraPosition, ModelFeatureRenderer.@Nullable CrumblingOverlay breakProgress) {
        BlockEntityRenderer.super.extractRenderState(blockEntity, state, partialTicks, cameraPosition, breakProgress);
        // With no level, only the partial tick is used, so the animation stays near its starting
        // pose.
        state.time = blockEntity.getLevel() != null ? blockEntity.getLevel().getGameTime() + partialTicks : partialTicks;
    }

    @Override
    public void submit(State state, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, CameraRenderState camera) {
        float time = state.time;
        poseStack.pushPose();
        // Bobs 0.06 blocks above and below 1.25, with a period of 2π/0.08, about 78.5 ticks.
        poseStack.translate(0.5F, 1.25F + Mth.sin(time * 0.08F) * 0.06F, 0.5F);
        // Spins 1.5 degrees per tick, one full turn every 240 ticks.
        poseStack.rotateDegrees(Axis.YP, -time * 1.5F);
        poseStack.rotateDegrees(Axis.ZP, 80.0F);

        float flip = time * 0.04F;
        // The two flip fractions start half a cycle apart (0.25 and 0.75), and each wraps through
        // frac every 25 ticks (1/0.04).
        BookModel.State open = BookModel.State.forAnimation(time, Mth.frac(flip + 0.25F), Mth.frac(flip + 0.75F), 1.0F);
        submitNodeCollector.submitModel(
                this.bookModel, open, poseStack, state.lightCoords, OverlayTexture.NO_OVERLAY, -1,
                EnchantTableRenderer.BOOK_TEXTURE, this.sprites, 0);
        // Popping here restores the block-origin pose, so each orbiting book starts from the same
        // base.
        poseStack.popPose();

        // Smaller books drifting on their own slower orbits at varied heights,
        // a little above the altar so none of them dip into the block.
        for (int i = 0; i < ORBITING_BOOKS; i++) {
            // The books are spaced 2π/3 (120 degrees) apart and advance 0.05 rad per tick, so one
            // orbit takes about 126 ticks at radius 0.85 around the block center.
            float angle = time * 0.05F + i * Mth.TWO_PI / ORBITING_BOOKS;
            poseStack.pushPose();
            poseStack.translate(
                    0.5F + Mth.cos(angle) * 0.85F,
                    1.05F + Mth.sin(time * 0.1F + i * 2.0F) * 0.12F,
                    0.5F + Mth.sin(angle) * 0.85F);
            // The facing follows the orbit angle, so each book keeps the same orientation relative
            // to its path.
            poseStack.rotate(Axis.YP, -angle + Mth.HALF_PI);
            poseStack.rotateDegrees(Axis.ZP, 70.0F);
            poseStack.scale(0.55F, 0.55F, 0.55F);
            // Openness swings between 0.1 and 0.6.
            float openness = 0.35F + 0.25F * Mth.sin(time * 0.15F + i);
            // Offsetting the time by i * 10 keeps the small books' animations out of step with one
            // another.
            BookModel.State small = BookModel.State.forAnimation(time + i * 10.0F, 0.0F, 1.0F, openness);
            submitNodeCollector.submitModel(
                    this.bookModel, small, poseStack, state.lightCoords, OverlayTexture.NO_OVERLAY, -1,
                    EnchantTableRenderer.BOOK_TEXTURE, this.sprites, 0);
            poseStack.popPose();
        }
    }

    /**
     * Adds only the animation time to the base state; lightCoords, used in submit, comes from the
     * base extraction.
     */
    public static class State extends BlockEntityRenderState {
        public float time;
    }
}
