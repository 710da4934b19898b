/*
 * Tracks on the client whether the local player was in a critical-hit state when a swing began,
 * and bends the held weapon's pose per attack style while that swing plays. A tick-start hook
 * samples readiness into critReady, and the tick-end hook copies it into criticalSwing only when
 * getCurrentSwing returns a swing object different from the one last seen, so the flag is latched
 * once per swing. apply looks up the main-hand style through styleOf, layers that style's
 * rotations and translations onto the pose, and adds the critical flourish while criticalSwing is
 * set. All of this is static shared state, so critical swings only register after register has
 * hooked both tick events.
 */
package com.alrinex.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.alrinex.fusion.FusionWeaponItem;
import com.alrinex.item.AttackStyle;
import com.alrinex.item.DestinyWeaponItem;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

/**
 * Per-style swing animations for Destiny and fusion weapons, reusing the
 * vanilla swing timing, with an extra flourish on critical swings.
 */
public final class AttackAnimations {

    /** Whether a critical hit was possible at the start of this tick. */
    private static boolean critReady;

    /** A critical hit was ready, so the current vanilla swing gets the flourish. */
    private static boolean criticalSwing;

    /** The exact swing instance last observed, proving another one began. */
    private static LivingEntity.@Nullable SwingDescription lastSwing;

    private AttackAnimations() {}

    public static void register() {
        // Sample critical-hit readiness at the start of the tick.
        ClientTickEvents.START_CLIENT_TICK.register(client -> {
            LocalPlayer player = client.player;
            // Readiness needs all of these: attack charge above 0.9, a nonzero fall distance,
            // being airborne, and not climbing, swimming, riding or sprinting. A missing player
            // resets it to false. An attack made during the tick can reset the charge, so reading
            // it here, before the tick runs, keeps the value from before the swing.
            critReady = player != null
                    && player.getAttackStrengthScale(0.5f) > 0.9f
                    && player.fallDistance > 0.0
                    && !player.onGround()
                    && !player.onClimbable()
                    && !player.isInWater()
                    && !player.isPassenger()
                    && !player.isSprinting();
        });
        // A newly started swing takes the readiness sampled at tick start.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            LocalPlayer player = client.player;
            LivingEntity.SwingDescription swing = player != null ? player.getCurrentSwing() : null;
            // Compared by identity, not equals, so any new SwingDescription object counts as a new
            // swing. lastSwing is updated every tick, including to null once no swing is active,
            // so the next swing always differs. criticalSwing keeps its last value until another
            // swing starts.
            if (swing != null && swing != lastSwing) {
                criticalSwing = critReady;
            }
            lastSwing = swing;
        });
    }

    /**
     * Destiny weapons supply their own style and fusion weapons the style of their inner weapon.
     * Any other item gives null, and apply then leaves the vanilla pose untouched.
     */
    public static @Nullable AttackStyle styleOf(ItemStack stack) {
        if (stack.getItem() instanceof DestinyWeaponItem weapon) {
            return weapon.style();
        }
        if (stack.getItem() instanceof FusionWeaponItem fusion) {
            return fusion.weapon().style();
        }
        return null;
    }

    public static void apply(PoseStack pose, int side, float progress, HumanoidArm arm) {
        LocalPlayer player = Minecraft.getInstance().player;
        // Only the main arm is animated; calls for the other arm return without touching the pose.
        if (player == null || arm != player.getMainArm()) {
            return;
        }
        AttackStyle style = styleOf(player.getMainHandItem());
        if (style == null) {
            return;
        }

        // `progress` runs 0 -> 1 over the swing; sine rises and falls back to
        // neutral, the doubled sine swings out and back twice.
        float strength = Mth.sin(progress * Mth.PI);
        float doubleStrength = Mth.sin(progress * Mth.PI * 2.0F);
        switch (style) {
            case WIDE -> pose.rotateDegrees(Axis.YP, -40.0F * side * strength);
            case THRUST -> {
                // Order matters: rotating first makes the -0.4 push run along the tilted axis,
                // while OVERHEAD translates before it rotates.
                pose.rotateDegrees(Axis.XP, 55.0F * strength);
                pose.translate(0.0F, 0.0F, -0.4F * strength);
            }
            case OVERHEAD -> {
                pose.translate(0.0F, 0.15F * strength, 0.0F);
                pose.rotateDegrees(Axis.XP, -55.0F * strength);
            }
            case FLICK -> pose.rotateDegrees(Axis.ZP, 35.0F * doubleStrength * side);
            // The turn grows linearly to 360 degrees, which matches the starting orientation, so
            // there is no snap when the swing ends.
            case TWIRL -> pose.rotateDegrees(Axis.YP, 360.0F * progress * side);
            case BACKHAND -> {
                pose.rotateDegrees(Axis.YP, 55.0F * strength * side);
                pose.rotateDegrees(Axis.ZP, -20.0F * strength * side);
            }
            case UPPERCUT -> {
                pose.translate(0.0F, 0.2F * strength, 0.0F);
                pose.rotateDegrees(Axis.XP, 60.0F * strength);
            }
            case SPIN -> pose.rotateDegrees(Axis.ZP, -360.0F * progress * side);
            case CLEAVE -> {
                pose.translate(0.0F, -0.1F * strength, -0.1F * strength);
                pose.rotateDegrees(Axis.XP, -70.0F * strength);
            }
            case SLAM -> {
                pose.translate(0.0F, -0.25F * strength, 0.0F);
                pose.rotateDegrees(Axis.XP, -90.0F * strength);
            }
            case DAGGER -> {
                // The absolute doubled sine makes two forward stabs, peaking at progress 0.25 and
                // 0.75.
                float stab = Math.abs(doubleStrength);
                pose.rotateDegrees(Axis.XP, 40.0F * stab);
                pose.translate(0.0F, 0.0F, -0.3F * stab);
            }
            case RESONATE -> {
                pose.translate(0.0F, 0.0F, -0.3F * strength);
                // sin(progress * 30) runs about 4.8 cycles over the swing, and strength damps the
                // wobble to zero at both ends.
                pose.rotateDegrees(Axis.ZP, 8.0F * Mth.sin(progress * 30.0F) * strength);
            }
            // Two full turns across the swing, so it also ends where it started.
            case STAR -> pose.rotateDegrees(Axis.ZP, -720.0F * progress * side);
            case WAVE -> {
                pose.rotateDegrees(Axis.YP, 30.0F * doubleStrength * side);
                pose.rotateDegrees(Axis.XP, -20.0F * strength);
            }
            case VORTEX -> {
                pose.rotateDegrees(Axis.YP, 360.0F * progress * side);
                pose.rotateDegrees(Axis.ZP, 360.0F * progress * side);
            }
            case CRESCENT -> pose.rotateDegrees(Axis.YP, -90.0F * strength * side);
            case QUAKE -> {
                pose.translate(0.0F, -0.3F * strength, 0.05F * strength);
                pose.rotateDegrees(Axis.XP, -110.0F * strength);
            }
            case REAP -> {
                pose.rotateDegrees(Axis.YP, -180.0F * strength * side);
                pose.rotateDegrees(Axis.XP, -20.0F * strength);
            }
            // Styles without a case keep the vanilla motion, but they can still get the critical
            // flourish below.
            default -> {}
        }
        // Critical swings add a full turn and a brief scale pulse on top of
        // the style's motion.
        if (criticalSwing) {
            // This is applied after the style's transforms, so it acts in the style's rotated
            // frame. The scale peaks at 1.25 when progress is 0.5 and is back to 1.0 at both ends.
            pose.rotateDegrees(Axis.ZP, -360.0F * progress * side);
            float punch = 1.0F + 0.25F * strength;
            pose.scale(punch, punch, punch);
        }
    }
}
