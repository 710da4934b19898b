// Stand-in for Minecraft's BookModel: only what this mod calls, lids and pages posed from an open/flip state.
package net.minecraft.client.model.object.book;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;

public class BookModel extends Model<BookModel.State> {
	private final ModelPart leftLid;
	private final ModelPart rightLid;
	private final ModelPart leftPages;
	private final ModelPart rightPages;
	private final ModelPart flipPage1;
	private final ModelPart flipPage2;

	public BookModel(ModelPart root) {
		super(root);
		this.leftLid = root.getChild("left_lid");
		this.rightLid = root.getChild("right_lid");
		this.leftPages = root.getChild("left_pages");
		this.rightPages = root.getChild("right_pages");
		this.flipPage1 = root.getChild("flip_page1");
		this.flipPage2 = root.getChild("flip_page2");
	}

	@Override
	public void setupAnim(State state) {
		super.setupAnim(state);
		float open = Mth.clamp(state.open(), 0.0F, 1.0F);
		float lid = open * Mth.HALF_PI;
		leftLid.yRot = Mth.PI + lid;
		rightLid.yRot = -lid;
		leftPages.yRot = lid;
		rightPages.yRot = -lid;
		flipPage1.yRot = lid - lid * 2.0F * Mth.clamp(state.pageFlip1(), 0.0F, 1.0F);
		flipPage2.yRot = lid - lid * 2.0F * Mth.clamp(state.pageFlip2(), 0.0F, 1.0F);
	}

	public record State(float animationPos, float pageFlip1, float pageFlip2, float open) {
		public static State forAnimation(float animationPos, float pageFlip1, float pageFlip2, float open) {
			return new State(animationPos, pageFlip1, pageFlip2, open);
		}
	}
}
