// Stand-in for Fabric API's ArmorRenderer: only what this mod calls, plus the lookup the host armor layer uses.
package net.fabricmc.fabric.api.client.rendering.v1;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

import org.jspecify.annotations.Nullable;

public interface ArmorRenderer {

	static void register(ArmorRenderer renderer, ItemLike... items) {
		for (ItemLike item : items) {
			if (Renderers.MAP.putIfAbsent(item.asItem(), renderer) != null) {
				throw new IllegalArgumentException("Item " + item.asItem() + " already has an armor renderer");
			}
		}
	}

	static @Nullable ArmorRenderer get(Item item) {
		return Renderers.MAP.get(item);
	}

	void render(PoseStack poseStack, SubmitNodeCollector collector, ItemStack stack, HumanoidRenderState state,
				EquipmentSlot slot, int light, HumanoidModel<HumanoidRenderState> contextModel);

	final class Renderers {
		private static final Map<Item, ArmorRenderer> MAP = new HashMap<>();
	}
}
