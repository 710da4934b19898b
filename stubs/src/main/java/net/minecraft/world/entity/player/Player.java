// Stand-in for Minecraft's Player: only what this mod calls, with plain behaviour.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import java.nio.charset.StandardCharsets;
import java.util.OptionalInt;
import java.util.UUID;

import org.jspecify.annotations.Nullable;

/**
 * Keeps the main hand in the selected inventory slot and simplifies attacking, menus and
 * projectile lookup.
 */
public class Player extends LivingEntity {
	private final String name;
	private final Inventory inventory;
	private final Abilities abilities = new Abilities();
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	private int attackStrengthTicker = 100;
	public @Nullable AbstractContainerMenu containerMenu;

	protected Player(Level level, String name) {
		super(EntityTypes.PLAYER, level);
		this.name = name;
		this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		this.inventory = new Inventory(this);
		defineAttribute(Attributes.ATTACK_DAMAGE, 1.0);
		defineAttribute(Attributes.ATTACK_SPEED, 4.0);
		defineAttribute(Attributes.ENTITY_INTERACTION_RANGE, 3.0);
		defineAttribute(Attributes.BLOCK_INTERACTION_RANGE, 4.5);
	}

	public String getScoreboardName() {
		return name;
	}

	public Component getName() {
		return Component.literal(name);
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Abilities getAbilities() {
		return abilities;
	}

	public ItemCooldowns getCooldowns() {
		return cooldowns;
	}

	/**
	 * Fixed at standing height; vanilla's eye height changes with pose, for example 1.27 when
	 * crouching.
	 */
	@Override
	public float getEyeHeight() {
		return 1.62F;
	}

	@Override
	public void tick() {
		super.tick();
		attackStrengthTicker++;
		cooldowns.tick();
	}

	@Override
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return slot == EquipmentSlot.MAINHAND ? inventory.getSelectedItem() : super.getItemBySlot(slot);
	}

	@Override
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		if (slot == EquipmentSlot.MAINHAND) {
			inventory.setSelectedItem(stack);
		} else {
			super.setItemSlot(slot, stack);
		}
	}

	void mainHandSlotChanged() {
		equipmentChanged(EquipmentSlot.MAINHAND);
	}

	public ItemStack getProjectile(ItemStack weapon) {
		if (getOffhandItem().is(Items.ARROW)) {
			return getOffhandItem();
		}
		for (int i = 0; i < inventory.getContainerSize(); i++) {
			if (inventory.getItem(i).is(Items.ARROW)) {
				return inventory.getItem(i);
			}
		}
		return abilities.instabuild ? new ItemStack(Items.ARROW) : ItemStack.EMPTY;
	}

	public float getAttackStrengthScale(float partialTick) {
		return Math.min(1.0F, (attackStrengthTicker + partialTick) / (float) (20.0 / getAttributeValue(Attributes.ATTACK_SPEED)));
	}

	public void attack(Entity target) {
		ItemStack weapon = getMainHandItem();
		DamageSource source = damageSources().playerAttack(this);
		boolean critical = getAttackStrengthScale(0.5F) > 0.9F
				&& fallDistance > 0.0
				&& !onGround()
				&& !onClimbable()
				&& !isInWater()
				&& !isPassenger()
				&& !isSprinting()
				&& target instanceof LivingEntity;
		// Damage ignores attack strength here; vanilla multiplies it by 0.2 plus 0.8 times the
		// strength scale squared.
		float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
		if (critical) {
			damage *= 1.5F;
		}
		damage += weapon.getItem().getAttackDamageBonus(target, damage, source);
		attackStrengthTicker = 0;
		boolean hurt = level() instanceof ServerLevel serverLevel && target.hurtServer(serverLevel, source, damage);
		if (hurt && target instanceof LivingEntity living) {
			weapon.hurtEnemy(living, this);
		}
		swing(InteractionHand.MAIN_HAND);
	}

	public float getDestroySpeed(BlockState state) {
		return getMainHandItem().getDestroySpeed(state);
	}

	public boolean hasCorrectToolForDrops(BlockState state) {
		return !state.requiresCorrectToolForDrops() || getMainHandItem().isCorrectToolForDrops(state);
	}

	/**
	 * Always empty and opens nothing; vanilla opens the menu and returns its container id.
	 */
	public OptionalInt openMenu(@Nullable MenuProvider provider) {
		return OptionalInt.empty();
	}
}
