// Stand-in for Minecraft's PoseStack: only what this mod calls, a stack of JOML matrices.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Axis;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;

public class PoseStack {
	/**
	 * Holds only position matrices; Minecraft's PoseStack also keeps a normal matrix per entry.
	 */
	private final Deque<Matrix4f> stack = new ArrayDeque<>();

	public PoseStack() {
		stack.push(new Matrix4f());
	}

	public void pushPose() {
		stack.push(new Matrix4f(stack.peek()));
	}

	public void popPose() {
		if (stack.size() == 1) {
			throw new IllegalStateException("Pose stack underflow");
		}
		stack.pop();
	}

	public Matrix4f pose() {
		return stack.peek();
	}

	public void translate(float x, float y, float z) {
		stack.peek().translate(x, y, z);
	}

	public void scale(float x, float y, float z) {
		stack.peek().scale(x, y, z);
	}

	public void rotate(Axis axis, float radians) {
		stack.peek().rotate(axis.rotation(radians));
	}

	public void rotateDegrees(Axis axis, float degrees) {
		stack.peek().rotate(axis.rotationDegrees(degrees));
	}
}
