package com.alrinex.mixin.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.alrinex.client.AttackAnimations;

import net.minecraft.client.renderer.FirstPersonHandsAndItemsRenderer;
import net.minecraft.world.entity.HumanoidArm;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Applies our attack style animations at the end of vanilla's first-person {@code swingArm}, on top of the
 * transform the base swing already produced.
 */
@Mixin(FirstPersonHandsAndItemsRenderer.class)
public abstract class FirstPersonSwingMixin {

    /**
     * Injecting at TAIL means the extra transform composes after vanilla's swing rotation and
     * translation, so it layers on the finished base swing rather than replacing it.
     */
    @Inject(method = "swingArm", at = @At("TAIL"))
    private void alrinex$weaponSwing(float animationProgress, PoseStack poseStack, int upSign, HumanoidArm side, CallbackInfo ci) {
        // The arguments are passed through unchanged; upSign and side let the animation mirror
        // between left and right arms.
        AttackAnimations.apply(poseStack, upSign, animationProgress, side);
    }
}
