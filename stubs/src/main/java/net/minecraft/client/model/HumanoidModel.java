// Stand-in for Minecraft's HumanoidModel: only what this mod calls, the seven humanoid parts posed from the render state.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.util.Mth;

public class HumanoidModel<T extends HumanoidRenderState> extends Model<T> {
	public final ModelPart head;
	public final ModelPart hat;
	public final ModelPart body;
	public final ModelPart rightArm;
	public final ModelPart leftArm;
	public final ModelPart rightLeg;
	public final ModelPart leftLeg;

	public HumanoidModel(ModelPart root) {
		super(root);
		this.head = root.getChild("head");
		this.hat = head.getChild("hat");
		this.body = root.getChild("body");
		this.rightArm = root.getChild("right_arm");
		this.leftArm = root.getChild("left_arm");
		this.rightLeg = root.getChild("right_leg");
		this.leftLeg = root.getChild("left_leg");
	}

	@Override
	public void setupAnim(T state) {
		super.setupAnim(state);
		head.yRot = state.yRot * Mth.DEG_TO_RAD;
		head.xRot = state.xRot * Mth.DEG_TO_RAD;
		float swing = state.walkAnimationPos * 0.6662F;
		float speed = state.walkAnimationSpeed;
		rightArm.xRot = Mth.cos(swing + Mth.PI) * speed;
		leftArm.xRot = Mth.cos(swing) * speed;
		rightLeg.xRot = Mth.cos(swing) * 1.4F * speed;
		leftLeg.xRot = Mth.cos(swing + Mth.PI) * 1.4F * speed;
		if (state.isCrouching) {
			body.xRot = 0.5F;
			body.y += 3.2F;
			head.y += 4.2F;
			rightArm.xRot += 0.4F;
			leftArm.xRot += 0.4F;
			rightArm.y += 3.2F;
			leftArm.y += 3.2F;
			rightLeg.z += 4.0F;
			leftLeg.z += 4.0F;
			rightLeg.y += 0.2F;
			leftLeg.y += 0.2F;
		}
	}

	public void setAllVisible(boolean visible) {
		head.visible = visible;
		hat.visible = visible;
		body.visible = visible;
		rightArm.visible = visible;
		leftArm.visible = visible;
		rightLeg.visible = visible;
		leftLeg.visible = visible;
	}

	public void copyPropertiesTo(HumanoidModel<?> other) {
		other.head.copyFrom(head);
		other.hat.copyFrom(hat);
		other.body.copyFrom(body);
		other.rightArm.copyFrom(rightArm);
		other.leftArm.copyFrom(leftArm);
		other.rightLeg.copyFrom(rightLeg);
		other.leftLeg.copyFrom(leftLeg);
	}
}
