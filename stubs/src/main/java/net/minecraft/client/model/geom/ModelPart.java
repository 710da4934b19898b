// Stand-in for Minecraft's ModelPart: only what this mod calls, a named tree of boxes with a pose.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.function.Consumer;

import org.joml.Vector3f;
import org.joml.Vector3fc;

public final class ModelPart {
	/**
	 * Cubes keep only their bounds; Minecraft's cubes also hold textured polygons.
	 */
	public record Cube(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {}

	private final List<Cube> cubes;
	final Map<String, ModelPart> children;
	private final float initX, initY, initZ;
	public float x, y, z;
	public float xRot, yRot, zRot;
	public boolean visible = true;

	public ModelPart(List<Cube> cubes, Map<String, ModelPart> children, float x, float y, float z) {
		this.cubes = cubes;
		this.children = children;
		this.x = initX = x;
		this.y = initY = y;
		this.z = initZ = z;
	}

	public void resetPose() {
		x = initX;
		y = initY;
		z = initZ;
		xRot = yRot = zRot = 0.0F;
		children.values().forEach(ModelPart::resetPose);
	}

	public ModelPart getChild(String name) {
		ModelPart child = children.get(name);
		if (child == null) {
			throw new NoSuchElementException("Can't find part " + name);
		}
		return child;
	}

	public void getExtentsForGui(PoseStack poseStack, Consumer<Vector3fc> output) {
		if (!visible) {
			return;
		}
		poseStack.pushPose();
		poseStack.translate(x / 16.0F, y / 16.0F, z / 16.0F);
		poseStack.pose().rotateZYX(zRot, yRot, xRot);
		for (Cube cube : cubes) {
			for (int i = 0; i < 8; i++) {
				Vector3f corner = new Vector3f((i & 1) == 0 ? cube.minX() : cube.maxX(),
						(i & 2) == 0 ? cube.minY() : cube.maxY(), (i & 4) == 0 ? cube.minZ() : cube.maxZ());
				output.accept(poseStack.pose().transformPosition(corner.div(16.0F)));
			}
		}
		for (ModelPart child : children.values()) {
			child.getExtentsForGui(poseStack, output);
		}
		poseStack.popPose();
	}

	public List<String> drawnParts() {
		List<String> names = new ArrayList<>();
		collectDrawn("", names);
		return names;
	}

	private void collectDrawn(String prefix, List<String> names) {
		children.forEach((name, child) -> {
			if (child.visible) {
				String path = prefix + name;
				if (!child.cubes.isEmpty()) {
					names.add(path);
				}
				child.collectDrawn(path + "/", names);
			}
		});
	}
}
