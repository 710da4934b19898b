// Stand-in for Minecraft's Transformation: only what this mod calls, with plain behaviour.
package com.mojang.math;

import org.joml.Quaternionfc;
import org.joml.Vector3fc;

public record Transformation(Vector3fc translation, Quaternionfc leftRotation, Vector3fc scale,
							 Quaternionfc rightRotation) {
}
