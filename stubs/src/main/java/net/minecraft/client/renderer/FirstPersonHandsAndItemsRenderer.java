// Stand-in for Minecraft's FirstPersonHandsAndItemsRenderer: only the swingArm transform the mod's mixin targets.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;

public class FirstPersonHandsAndItemsRenderer {

	public void swingArm(float animationProgress, PoseStack poseStack, int upSign, HumanoidArm side) {
		float early = Mth.sin(animationProgress * animationProgress * Mth.PI);
		float sweep = Mth.sin((float) Math.sqrt(animationProgress) * Mth.PI);
		poseStack.rotateDegrees(Axis.YP, upSign * (45.0F - 20.0F * early));
		poseStack.rotateDegrees(Axis.ZP, upSign * -20.0F * sweep);
		poseStack.rotateDegrees(Axis.XP, -80.0F * sweep);
		poseStack.rotateDegrees(Axis.YP, upSign * -45.0F);
	}
}
