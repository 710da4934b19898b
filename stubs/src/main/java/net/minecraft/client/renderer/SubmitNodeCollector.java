// Stand-in for Minecraft's SubmitNodeCollector: only what this mod calls; records every model submission in a list,
// and a submitted model is posed and its parts read when the submission is drawn.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.resources.model.sprite.SpriteGetter;
import net.minecraft.client.resources.model.sprite.SpriteId;
import net.minecraft.resources.Identifier;

import org.joml.Matrix4f;
import org.jspecify.annotations.Nullable;

public class SubmitNodeCollector {

	public record ModelSubmission<S>(Matrix4f pose, @Nullable RenderType renderType, @Nullable SpriteId sprite,
			Identifier texture, Model<S> model, S state) {
		public List<String> drawnParts() {
			model.setupAnim(state);
			return model.root().drawnParts();
		}
	}

	public final List<ModelSubmission<?>> submissions = new ArrayList<>();

	/**
	 * The light, overlay, colour, crumbling and outline arguments are dropped here, though
	 * Minecraft draws with them; a submission keeps only a copy of the pose, the render type or
	 * sprite, the texture, the model and the state.
	 */
	public <S> void submitModel(Model<S> model, S state, PoseStack poseStack, RenderType renderType, int light,
								int overlay, int color, ModelFeatureRenderer.@Nullable CrumblingOverlay crumbling,
								int outlineColor) {
		add(model, state, poseStack, renderType, null, renderType.texture());
	}

	public <S> void submitModel(Model<S> model, S state, PoseStack poseStack, int light, int overlay, int color,
								SpriteId sprite, SpriteGetter sprites, int outlineColor) {
		add(model, state, poseStack, null, sprite, sprites.get(sprite));
	}

	private <S> void add(Model<S> model, S state, PoseStack poseStack, @Nullable RenderType renderType,
			@Nullable SpriteId sprite, Identifier texture) {
		submissions.add(new ModelSubmission<>(new Matrix4f(poseStack.pose()), renderType, sprite, texture, model, state));
	}
}
