// Stand-in for Minecraft's ModelPart: only what this mod calls, a named tree of boxes with a pose.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.joml.Vector3f;
import org.joml.Vector3fc;

public final class ModelPart {
	public record Cube(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {}

	public final List<Cube> cubes;
	public final Map<String, ModelPart> children;
	public float x, y, z;
	public float xRot, yRot, zRot;
	public float xScale = 1.0F, yScale = 1.0F, zScale = 1.0F;
	public boolean visible = true;
	private float initX, initY, initZ, initXRot, initYRot, initZRot;

	public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
		this.cubes = List.copyOf(cubes);
		this.children = new LinkedHashMap<>(children);
	}

	public ModelPart setInitialPose(float x, float y, float z, float xRot, float yRot, float zRot) {
		this.x = initX = x;
		this.y = initY = y;
		this.z = initZ = z;
		this.xRot = initXRot = xRot;
		this.yRot = initYRot = yRot;
		this.zRot = initZRot = zRot;
		return this;
	}

	public void resetPose() {
		x = initX;
		y = initY;
		z = initZ;
		xRot = initXRot;
		yRot = initYRot;
		zRot = initZRot;
		xScale = yScale = zScale = 1.0F;
	}

	public ModelPart getChild(String name) {
		ModelPart child = children.get(name);
		if (child == null) {
			throw new java.util.NoSuchElementException("Can't find part " + name);
		}
		return child;
	}

	public void copyFrom(ModelPart other) {
		x = other.x;
		y = other.y;
		z = other.z;
		xRot = other.xRot;
		yRot = other.yRot;
		zRot = other.zRot;
		xScale = other.xScale;
		yScale = other.yScale;
		zScale = other.zScale;
	}

	public void translateAndRotate(PoseStack poseStack) {
		poseStack.translate(x / 16.0F, y / 16.0F, z / 16.0F);
		if (xRot != 0.0F || yRot != 0.0F || zRot != 0.0F) {
			poseStack.pose().rotateZYX(zRot, yRot, xRot);
		}
		if (xScale != 1.0F || yScale != 1.0F || zScale != 1.0F) {
			poseStack.scale(xScale, yScale, zScale);
		}
	}

	public void getExtentsForGui(PoseStack poseStack, Consumer<Vector3fc> output) {
		if (!visible) {
			return;
		}
		poseStack.pushPose();
		translateAndRotate(poseStack);
		for (Cube cube : cubes) {
			for (int i = 0; i < 8; i++) {
				Vector3f corner = new Vector3f(
						((i & 1) == 0 ? cube.minX() : cube.maxX()) / 16.0F,
						((i & 2) == 0 ? cube.minY() : cube.maxY()) / 16.0F,
						((i & 4) == 0 ? cube.minZ() : cube.maxZ()) / 16.0F);
				output.accept(poseStack.pose().transformPosition(corner));
			}
		}
		for (ModelPart child : children.values()) {
			child.getExtentsForGui(poseStack, output);
		}
		poseStack.popPose();
	}

	public List<ModelPart> getAllParts() {
		List<ModelPart> parts = new ArrayList<>();
		parts.add(this);
		for (ModelPart child : children.values()) {
			parts.addAll(child.getAllParts());
		}
		return parts;
	}

	public List<String> drawnParts() {
		List<String> names = new ArrayList<>();
		collectDrawn("", names);
		return names;
	}

	private void collectDrawn(String prefix, List<String> names) {
		for (Map.Entry<String, ModelPart> entry : children.entrySet()) {
			ModelPart child = entry.getValue();
			if (!child.visible) {
				continue;
			}
			String path = prefix.isEmpty() ? entry.getKey() : prefix + "/" + entry.getKey();
			if (!child.cubes.isEmpty()) {
				names.add(path);
			}
			child.collectDrawn(path, names);
		}
	}
}
