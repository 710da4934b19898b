// Stand-in for Minecraft's HumanoidRenderState: only what this mod calls, the pose values of a humanoid for one frame.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class HumanoidRenderState {
	public float yRot;
	public float xRot;
	public float walkAnimationPos;
	public float walkAnimationSpeed;
	public float ageInTicks;
	public boolean isCrouching;
	public boolean isInvisible;
	public HumanoidArm mainArm = HumanoidArm.RIGHT;
	public int lightCoords = 0xF000F0;
	public ItemStack headEquipment = ItemStack.EMPTY;
	public ItemStack chestEquipment = ItemStack.EMPTY;
	public ItemStack legsEquipment = ItemStack.EMPTY;
	public ItemStack feetEquipment = ItemStack.EMPTY;

	public void extract(LivingEntity entity, float partialTick) {
		xRot = entity.getXRot();
		yRot = 0.0F;
		ageInTicks = entity.tickCount + partialTick;
		isCrouching = entity.isShiftKeyDown();
		isInvisible = entity.isInvisible();
		mainArm = entity.getMainArm();
		headEquipment = entity.getItemBySlot(EquipmentSlot.HEAD).copy();
		chestEquipment = entity.getItemBySlot(EquipmentSlot.CHEST).copy();
		legsEquipment = entity.getItemBySlot(EquipmentSlot.LEGS).copy();
		feetEquipment = entity.getItemBySlot(EquipmentSlot.FEET).copy();
	}
}
