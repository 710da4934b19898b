// Stand-in for Minecraft's HumanoidArmorLayer (host side): draws each worn armor piece through its registered Fabric ArmorRenderer.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.ArmorRenderer;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class HumanoidArmorLayer {
	private static final List<EquipmentSlot> ARMOR_SLOTS =
			List.of(EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET, EquipmentSlot.HEAD);

	private final HumanoidModel<HumanoidRenderState> parentModel;

	public HumanoidArmorLayer(HumanoidModel<HumanoidRenderState> parentModel) {
		this.parentModel = parentModel;
	}

	public static HumanoidArmorLayer forPlayer(EntityModelSet models) {
		return new HumanoidArmorLayer(new HumanoidModel<>(models.bakeLayer(ModelLayers.PLAYER)));
	}

	public HumanoidModel<HumanoidRenderState> parentModel() {
		return parentModel;
	}

	public int submit(PoseStack poseStack, SubmitNodeCollector collector, int light, LivingEntity entity,
					  HumanoidRenderState state) {
		parentModel.setupAnim(state);
		int drawn = 0;
		for (EquipmentSlot slot : ARMOR_SLOTS) {
			ItemStack stack = entity.getItemBySlot(slot);
			if (stack.isEmpty()) {
				continue;
			}
			ArmorRenderer renderer = ArmorRenderer.get(stack.getItem());
			if (renderer != null) {
				renderer.render(poseStack, collector, stack, state, slot, light, parentModel);
				drawn++;
			}
		}
		return drawn;
	}
}
