// Stand-in for Minecraft's BookModel: only what this mod calls, lids and pages posed from an open/flip state.
package net.minecraft.client.model.object.book;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;

public class BookModel extends Model<BookModel.State> {
	public BookModel(ModelPart root) {
		super(root);
	}

	@Override
	public void setupAnim(State state) {
		super.setupAnim(state);
		// Unlike Minecraft, animationPos is ignored, the inputs are clamped, and the pages' x
		// offsets are never set.
		float lid = Mth.clamp(state.open(), 0.0F, 1.0F) * Mth.HALF_PI;
		root.getChild("left_lid").yRot = Mth.PI + lid;
		root.getChild("right_lid").yRot = -lid;
		root.getChild("left_pages").yRot = lid;
		root.getChild("right_pages").yRot = -lid;
		root.getChild("flip_page1").yRot = lid - lid * 2.0F * Mth.clamp(state.pageFlip1(), 0.0F, 1.0F);
		root.getChild("flip_page2").yRot = lid - lid * 2.0F * Mth.clamp(state.pageFlip2(), 0.0F, 1.0F);
	}

	public record State(float animationPos, float pageFlip1, float pageFlip2, float open) {
		public static State forAnimation(float animationPos, float pageFlip1, float pageFlip2, float open) {
			return new State(animationPos, pageFlip1, pageFlip2, open);
		}
	}
}
