// Stand-in for Minecraft's Item: only what this mod calls, with plain behaviour.
package net.minecraft.world.item;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderSet;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.DamageResistant;
import net.minecraft.world.item.component.Enchantable;
import net.minecraft.world.item.component.Equippable;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.Repairable;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.component.Weapon;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.item.equipment.ArmorMaterial;
import net.minecraft.world.item.equipment.ArmorType;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Item implements ItemLike {
	public static final Identifier BASE_ATTACK_DAMAGE_ID = Identifier.withDefaultNamespace("base_attack_damage");
	public static final Identifier BASE_ATTACK_SPEED_ID = Identifier.withDefaultNamespace("base_attack_speed");
	static final Map<Block, Item> BY_BLOCK = new IdentityHashMap<>();

	private final Identifier id;
	private final String descriptionId;
	private final Map<DataComponentType<?>, Object> components;

	public Item(Item.Properties properties) {
		this.id = properties.id.identifier();
		this.descriptionId = (properties.blockDescriptionPrefix ? "block." : "item.") + this.id.getNamespace() + "."
				+ this.id.getPath().replace('/', '.');
		this.components = Map.copyOf(properties.components);
	}

	public static Item byBlock(Block block) {
		return BY_BLOCK.getOrDefault(block, Items.AIR);
	}

	@Override
	public Item asItem() {
		return this;
	}

	public Map<DataComponentType<?>, Object> components() {
		return this.components;
	}

	public Component getName(ItemStack stack) {
		return Component.translatable(this.descriptionId);
	}

	public float getAttackDamageBonus(Entity target, float damage, DamageSource source) {
		return 0.0F;
	}

	public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
	}

	public float getDestroySpeed(ItemStack stack, BlockState state) {
		Tool tool = stack.get(DataComponents.TOOL);
		return tool != null ? tool.getMiningSpeed(state) : 1.0F;
	}

	public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) {
		Tool tool = stack.get(DataComponents.TOOL);
		return tool != null && tool.isCorrectForDrops(state);
	}

	/**
	 * Consumable components are never started here, unlike vanilla use, which begins eating or
	 * drinking for them.
	 */
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		if (stack.has(DataComponents.BLOCKS_ATTACKS)) {
			player.startUsingItem(hand);
			return InteractionResult.CONSUME;
		}
		Equippable equippable = stack.get(DataComponents.EQUIPPABLE);
		if (equippable != null && equippable.swappable()) {
			ItemStack worn = player.getItemBySlot(equippable.slot());
			player.setItemSlot(equippable.slot(), stack.copy());
			player.setItemInHand(hand, worn.copy());
			return InteractionResult.SUCCESS;
		}
		return InteractionResult.PASS;
	}

	public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
		return false;
	}

	/**
	 * Consumables give 0 here; vanilla returns their consume time.
	 */
	public int getUseDuration(ItemStack stack, LivingEntity entity) {
		return stack.has(DataComponents.BLOCKS_ATTACKS) ? 72000 : 0;
	}

	public void onCraftedBy(ItemStack stack, Player player) {
	}

	@Override
	public String toString() {
		return this.id.toString();
	}

	public interface TooltipContext {
		TooltipContext EMPTY = new TooltipContext() {
		};
	}

	public static class Properties {
		private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();
		private ResourceKey<Item> id;
		private boolean blockDescriptionPrefix;

		public Properties() {
			// Fewer defaults than vanilla, which also sets components such as lore and repair
			// cost.
			this.components.put(DataComponents.MAX_STACK_SIZE, 64);
			this.components.put(DataComponents.RARITY, Rarity.COMMON);
			this.components.put(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
			this.components.put(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY);
		}

		public <T> Properties component(DataComponentType<T> type, T value) {
			this.components.put(type, value);
			return this;
		}

		public <T> Properties delayedComponent(DataComponentType<T> type, Function<HolderLookup.Provider, T> factory) {
			return component(type, factory.apply(HolderLookup.Provider.create()));
		}

		public Properties setId(ResourceKey<Item> id) {
			this.id = id;
			return this;
		}

		public Properties useBlockDescriptionPrefix() {
			this.blockDescriptionPrefix = true;
			return this;
		}

		public Properties stacksTo(int maxStackSize) {
			return component(DataComponents.MAX_STACK_SIZE, maxStackSize);
		}

		public Properties durability(int maxDamage) {
			component(DataComponents.MAX_DAMAGE, maxDamage);
			component(DataComponents.MAX_STACK_SIZE, 1);
			return component(DataComponents.DAMAGE, 0);
		}

		public Properties rarity(Rarity rarity) {
			return component(DataComponents.RARITY, rarity);
		}

		public Properties fireResistant() {
			return component(DataComponents.DAMAGE_RESISTANT, new DamageResistant(DamageTypeTags.IS_FIRE));
		}

		public Properties attributes(ItemAttributeModifiers modifiers) {
			return component(DataComponents.ATTRIBUTE_MODIFIERS, modifiers);
		}

		public Properties enchantable(int value) {
			return component(DataComponents.ENCHANTABLE, new Enchantable(value));
		}

		public Properties repairable(TagKey<Item> repairItems) {
			return component(DataComponents.REPAIRABLE, new Repairable(repairItems));
		}

		public Properties equippableUnswappable(EquipmentSlot slot) {
			return component(DataComponents.EQUIPPABLE, new Equippable(slot, Equippable.DEFAULT_EQUIP_SOUND, Optional.empty(), false));
		}

		public Properties sword(ToolMaterial material, float attackDamage, float attackSpeed) {
			materialBase(material);
			component(DataComponents.TOOL, new Tool(List.of(
					Tool.Rule.minesAndDrops(holder -> holder.value() == Blocks.COBWEB, 15.0F),
					Tool.Rule.overrideSpeed(new HolderSet.Named<>(BlockTags.SWORD_EFFICIENT), 1.5F)), 1.0F, 2));
			component(DataComponents.WEAPON, new Weapon(1, 0.0F));
			return attributes(baseAttributes(material, attackDamage, attackSpeed));
		}

		public Properties pickaxe(ToolMaterial material, float attackDamage, float attackSpeed) {
			return tool(material, BlockTags.MINEABLE_WITH_PICKAXE, attackDamage, attackSpeed, 0.0F);
		}

		public Properties axe(ToolMaterial material, float attackDamage, float attackSpeed) {
			return tool(material, BlockTags.MINEABLE_WITH_AXE, attackDamage, attackSpeed, 5.0F);
		}

		public Properties shovel(ToolMaterial material, float attackDamage, float attackSpeed) {
			return tool(material, BlockTags.MINEABLE_WITH_SHOVEL, attackDamage, attackSpeed, 0.0F);
		}

		public Properties hoe(ToolMaterial material, float attackDamage, float attackSpeed) {
			return tool(material, BlockTags.MINEABLE_WITH_HOE, attackDamage, attackSpeed, 0.0F);
		}

		public Properties humanoidArmor(ArmorMaterial material, ArmorType type) {
			durability(type.getDurability(material.durability()));
			enchantable(material.enchantmentValue());
			repairable(material.repairIngredient());
			component(DataComponents.EQUIPPABLE, new Equippable(type.getSlot(), material.equipSound(),
					Optional.of(material.assetId()), true));
			return attributes(material.createAttributes(type));
		}

		private Properties tool(ToolMaterial material, TagKey<Block> mineable, float attackDamage, float attackSpeed, float disableBlockingSeconds) {
			materialBase(material);
			component(DataComponents.TOOL, new Tool(List.of(
					Tool.Rule.deniesDrops(new HolderSet.Named<>(material.incorrectBlocksForDrops())),
					Tool.Rule.minesAndDrops(new HolderSet.Named<>(mineable), material.speed())), 1.0F, 1));
			component(DataComponents.WEAPON, new Weapon(2, disableBlockingSeconds));
			return attributes(baseAttributes(material, attackDamage, attackSpeed));
		}

		private void materialBase(ToolMaterial material) {
			durability(material.durability());
			repairable(material.repairItems());
			enchantable(material.enchantmentValue());
		}

		private static ItemAttributeModifiers baseAttributes(ToolMaterial material, float attackDamage, float attackSpeed) {
			return ItemAttributeModifiers.builder()
					.add(Attributes.ATTACK_DAMAGE, new AttributeModifier(BASE_ATTACK_DAMAGE_ID,
							attackDamage + material.attackDamageBonus(), AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
					.add(Attributes.ATTACK_SPEED, new AttributeModifier(BASE_ATTACK_SPEED_ID,
							attackSpeed, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
					.build();
		}
	}
}
