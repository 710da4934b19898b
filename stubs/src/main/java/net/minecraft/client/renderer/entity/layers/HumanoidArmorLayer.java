// Stand-in for Minecraft's HumanoidArmorLayer (host side): draws each worn armor piece through its registered Fabric ArmorRenderer.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.fabricmc.fabric.api.client.rendering.v1.ArmorRenderer;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public record HumanoidArmorLayer(HumanoidModel<HumanoidRenderState> parentModel) {
	private static final EquipmentSlot[] ARMOR_SLOTS =
			{EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET, EquipmentSlot.HEAD};

	public static HumanoidArmorLayer forPlayer(EntityModelSet models) {
		return new HumanoidArmorLayer(new HumanoidModel<>(models.bakeLayer(ModelLayers.PLAYER)));
	}

	public void submit(PoseStack poseStack, SubmitNodeCollector collector, int light, LivingEntity entity,
			HumanoidRenderState state) {
		parentModel.setupAnim(state);
		for (EquipmentSlot slot : ARMOR_SLOTS) {
			ItemStack stack = entity.getItemBySlot(slot);
			ArmorRenderer renderer = ArmorRenderer.get(stack.getItem());
			// A worn piece with no Fabric renderer is skipped and not drawn, unlike Minecraft,
			// which draws such armor as an ordinary equipment layer.
			if (!stack.isEmpty() && renderer != null) {
				renderer.render(poseStack, collector, stack, state, slot, light, parentModel);
			}
		}
	}
}
