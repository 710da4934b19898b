// Stand-in for Minecraft's Transformation: only what this mod calls, with plain behaviour.
package com.mojang.math;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Quaternionfc;
import org.joml.Vector3f;
import org.joml.Vector3fc;

public final class Transformation {
	private final Vector3f translation;
	private final Quaternionf leftRotation;
	private final Vector3f scale;
	private final Quaternionf rightRotation;

	public Transformation(Vector3fc translation, Quaternionfc leftRotation, Vector3fc scale,
						  Quaternionfc rightRotation) {
		this.translation = translation != null ? new Vector3f(translation) : new Vector3f();
		this.leftRotation = leftRotation != null ? new Quaternionf(leftRotation) : new Quaternionf();
		this.scale = scale != null ? new Vector3f(scale) : new Vector3f(1.0F, 1.0F, 1.0F);
		this.rightRotation = rightRotation != null ? new Quaternionf(rightRotation) : new Quaternionf();
	}

	public static Transformation identity() {
		return new Transformation(null, null, null, null);
	}

	public Vector3f translation() {
		return new Vector3f(translation);
	}

	public Quaternionf leftRotation() {
		return new Quaternionf(leftRotation);
	}

	public Vector3f scale() {
		return new Vector3f(scale);
	}

	public Quaternionf rightRotation() {
		return new Quaternionf(rightRotation);
	}

	public Matrix4f getMatrix() {
		return new Matrix4f().translation(translation).rotate(leftRotation).scale(scale).rotate(rightRotation);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Transformation t && translation.equals(t.translation)
				&& leftRotation.equals(t.leftRotation) && scale.equals(t.scale)
				&& rightRotation.equals(t.rightRotation);
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hash(translation, leftRotation, scale, rightRotation);
	}

	@Override
	public String toString() {
		return "Transformation[t=" + translation + ", l=" + leftRotation + ", s=" + scale + ", r=" + rightRotation + "]";
	}
}
