/*
 * Registers every item of each material tier and records them in a per-material MaterialSet and in
 * a reverse item-to-material map. Each tier gets a main item, an optional raw item, four armor
 * pieces, five tools, a shield and a bow. The guide book and a smithing template are registered as
 * well. register must run before set or materialOf is used; until then both return null. Most
 * properties come from the material, with per-material exceptions: faster Cobaltita Infernal
 * swords and axes, extra durability on Azuledra swords and axes, and extra reach on Astralia
 * weapons and pickaxes.
 */
package com.alrinex.registry;

import com.alrinex.AlriNex;
import com.alrinex.item.AttackStyle;
import com.alrinex.item.DestinyBowItem;
import com.alrinex.item.DestinyPickaxeItem;
import com.alrinex.item.DestinyWeaponItem;
import com.alrinex.item.GuideBookItem;
import com.alrinex.material.DestinyMaterial;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.SwingAnimationType;
import net.minecraft.world.item.component.BlocksAttacks;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.SwingAnimation;
import net.minecraft.world.item.equipment.ArmorType;

import org.jspecify.annotations.Nullable;

public final class ModItems {
	/**
	 * Holds one MaterialSet per material, added by register in enum order.
	 */
	private static final Map<DestinyMaterial, MaterialSet> SETS = new EnumMap<>(DestinyMaterial.class);
	/**
	 * Maps the main item, armor, tools, shield and bow back to their material. Raw items are not
	 * added, so materialOf returns null for them.
	 */
	private static final Map<Item, DestinyMaterial> MATERIAL_BY_ITEM = new HashMap<>();

	/**
	 * Both fields are assigned by register and stay null until it runs.
	 */
	public static Item INFERNALITA_UPGRADE_SMITHING_TEMPLATE;
	public static Item GUIDE_BOOK;

	private ModItems() {}

	public static void register() {
		// The book's written content is fixed at registration from GuideBookItem.content().
		GUIDE_BOOK = register("guia_del_destino", GuideBookItem::new,
			new Item.Properties().stacksTo(1).rarity(Rarity.RARE)
				.component(DataComponents.WRITTEN_BOOK_CONTENT, GuideBookItem.content()));

		INFERNALITA_UPGRADE_SMITHING_TEMPLATE = register("infernalita_upgrade_smithing_template", Item::new,
			new Item.Properties().rarity(Rarity.EPIC).fireResistant());

		for (DestinyMaterial material : DestinyMaterial.values()) {
			SETS.put(material, registerSet(material));
		}
	}

	private static MaterialSet registerSet(DestinyMaterial material) {
		String id = material.id();

		// Every item in the set starts from base, so rarity and fire resistance follow the
		// material.
		Item mainItem = register(material.mainItemName(), Item::new, base(material));
		// rawItem stays null for a material without one, which MaterialSet accepts through its
		// nullable component.
		Item rawItem = material.hasRawItem() ? register(material.rawItemName(), Item::new, base(material)) : null;

		Item helmet = registerArmor(material, ArmorType.HELMET, id + "_helmet");
		Item chestplate = registerArmor(material, ArmorType.CHESTPLATE, id + "_chestplate");
		Item leggings = registerArmor(material, ArmorType.LEGGINGS, id + "_leggings");
		Item boots = registerArmor(material, ArmorType.BOOTS, id + "_boots");

		// Attack speed is an offset added to the player's base of 4.0. So -2.4 gives 1.6 attacks
		// per second, and -2.08 gives 1.92 for Cobaltita Infernal.
		float swordSpeed = material == DestinyMaterial.COBALTITA_INFERNAL ? -2.08F : -2.4F;
		Item.Properties swordProps = base(material).sword(material.toolMaterial(), 3.0F, swordSpeed);
		// Durability is raised 15% above the tool material's and rounded; for example, 1000
		// becomes 1150.
		if (material == DestinyMaterial.AZULEDRA) swordProps.durability(Math.round(material.toolDurability() * 1.15F));
		// For Astralia, the attributes set here replace those from sword(). They keep the same
		// damage and speed offsets and add 1.5 entity reach.
		if (material == DestinyMaterial.ASTRALIA) swordProps.attributes(weaponAttributes(material, 3.0F, swordSpeed, 1.5));
		AttackStyle style = material.swordStyle();
		// The swing animation's length is taken from the sword style's durationTicks, so changing
		// a style's duration also changes the animation.
		swordProps.component(DataComponents.ATTACK_ANIMATION, new SwingAnimation(SwingAnimationType.WHACK, style.durationTicks()));
		// The factory captures the material and style, so the weapon item is built with both.
		Item sword = register(id + "_sword", p -> new DestinyWeaponItem(material, style, p), swordProps);

		Item.Properties pickProps = base(material).pickaxe(material.toolMaterial(), 1.0F, -2.8F);
		// For Astralia, the pickaxe gets the same damage and speed as pickaxe() sets, plus 3 extra
		// block reach.
		if (material == DestinyMaterial.ASTRALIA) pickProps.attributes(pickaxeAttributes(material));
		Item pickaxe = register(id + "_pickaxe", p -> new DestinyPickaxeItem(material, p), pickProps);

		// Axes use the OVERHEAD style whatever the material's sword style is, and that style also
		// sets their animation length.
		float axeSpeed = material == DestinyMaterial.COBALTITA_INFERNAL ? -2.8F : -3.0F;
		Item.Properties axeProps = base(material).axe(material.toolMaterial(), 5.0F, axeSpeed);
		if (material == DestinyMaterial.AZULEDRA) axeProps.durability(Math.round(material.toolDurability() * 1.15F));
		if (material == DestinyMaterial.ASTRALIA) axeProps.attributes(weaponAttributes(material, 5.0F, axeSpeed, 1.5));
		axeProps.component(DataComponents.ATTACK_ANIMATION, new SwingAnimation(SwingAnimationType.WHACK, AttackStyle.OVERHEAD.durationTicks()));
		Item axe = register(id + "_axe", p -> new DestinyWeaponItem(material, AttackStyle.OVERHEAD, p), axeProps);

		Item shovel = register(id + "_shovel", Item::new, base(material).shovel(material.toolMaterial(), 1.5F, -3.0F));
		// The hoe's damage offset is the negated material bonus, so when that bonus equals the
		// tool material's, the two cancel.
		Item hoe = register(id + "_hoe", Item::new, base(material).hoe(material.toolMaterial(), -material.attackDamageBonus(), 0.0F));

		// Shields are plain ShieldItems; their tier-dependent behaviour comes entirely from
		// shieldProperties.
		Item shield = register(id + "_shield", ShieldItem::new, shieldProperties(material));
		// Bow durability grows by 100 per tier; for example, tier 5 gives 384 + 500 = 884.
		Item bow = register(id + "_bow", p -> new DestinyBowItem(material, p),
			base(material).durability(384 + material.tier() * 100).enchantable(material.enchantmentValue()).repairable(material.repairTag()));

		MaterialSet set = new MaterialSet(material, mainItem, rawItem,
			helmet, chestplate, leggings, boots,
			sword, pickaxe, axe, shovel, hoe, shield, bow);

		// If two materials ever shared an Item, the later put would overwrite the earlier mapping.
		MATERIAL_BY_ITEM.put(set.mainItem(), material);
		MATERIAL_BY_ITEM.put(shield, material);
		MATERIAL_BY_ITEM.put(bow, material);
		set.armorPieces().forEach(i -> MATERIAL_BY_ITEM.put(i, material));
		set.tools().forEach(i -> MATERIAL_BY_ITEM.put(i, material));

		return set;
	}

	// Bloqueo por material: más tier -> bloqueo más rápido, más durabilidad, menos desgaste al bloquear
	// y el hacha lo desactiva menos tiempo.
	private static Item.Properties shieldProperties(DestinyMaterial material) {
		// Block delay drops 0.013 seconds per tier to a floor of 0.05, which holds from tier 16
		// up; for example, tier 10 gives 0.25 - 0.13 = 0.12.
		float delay = Math.max(0.05f, 0.25f - material.tier() * 0.013f);
		// The disable scale drops 0.05 per tier to a floor of 0.25, reached at tier 15; for
		// example, tier 10 gives 0.5.
		float disable = Math.max(0.25f, 1.0f - material.tier() * 0.05f);
		// Durability grows 120 per tier. The reduction blocks all damage types within a 90-degree
		// angle. Wear per block uses a factor of 1 - 0.04 per tier, floored at 0.3, so tier 10
		// gives 0.6. The component is delayed because the shield-bypass tag can only be resolved
		// from the registry context, and damage carrying that tag is not blocked.
		return base(material)
			.durability(336 + material.tier() * 120)
			.repairable(material.repairTag())
			.enchantable(material.enchantmentValue())
			.equippableUnswappable(EquipmentSlot.OFFHAND)
			.delayedComponent(DataComponents.BLOCKS_ATTACKS, context -> new BlocksAttacks(delay, disable,
				List.of(new BlocksAttacks.DamageReduction(90, Optional.empty(), 0, 1)),
				new BlocksAttacks.ItemDamageFunction(3, 1, Math.max(0.3f, 1.0f - material.tier() * 0.04f)),
				Optional.of(context.getOrThrow(DamageTypeTags.BYPASSES_SHIELD)),
				Optional.of(SoundEvents.SHIELD_BLOCK),
				Optional.of(SoundEvents.SHIELD_BREAK)
			))
			.component(DataComponents.BREAK_SOUND, SoundEvents.SHIELD_BREAK);
	}

	private static Item registerArmor(DestinyMaterial material, ArmorType type, String itemName) {
		// Armor stats come entirely from the material's armor material and the slot type.
		return register(itemName, Item::new, base(material).humanoidArmor(material.armorMaterial(), type));
	}

	private static Item.Properties base(DestinyMaterial material) {
		// A new Properties is created on each call, so per-item changes such as durability stay
		// with the item they were made for.
		Item.Properties props = new Item.Properties().rarity(material.rarity());
		if (material.isFireResistant()) props.fireResistant();
		return props;
	}

	// Reemplaza los atributos por defecto de la herramienta con los mismos IDs base de daño y velocidad
	// más un alcance extra, todo en la mano principal.
	private static final Identifier REACH_BONUS_ID = AlriNex.id("cosmic_reach");

	/**
	 * Damage is baseAttackDamage plus the material bonus; for example, a bonus of 4 on the sword's
	 * 3.0 gives 7.0. The reach bonus goes to entity interaction range, so only reach toward
	 * entities grows, not block reach.
	 */
	private static ItemAttributeModifiers weaponAttributes(DestinyMaterial material, float baseAttackDamage, float baseAttackSpeed, double reachBonus) {
		return ItemAttributeModifiers.builder()
			.add(Attributes.ATTACK_DAMAGE, new AttributeModifier(Item.BASE_ATTACK_DAMAGE_ID, baseAttackDamage + material.attackDamageBonus(), AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
			.add(Attributes.ATTACK_SPEED, new AttributeModifier(Item.BASE_ATTACK_SPEED_ID, baseAttackSpeed, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
			.add(Attributes.ENTITY_INTERACTION_RANGE, new AttributeModifier(REACH_BONUS_ID, reachBonus, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
			.build();
	}

	/**
	 * Uses the pickaxe's fixed 1.0 damage and -2.8 speed offsets, but adds its 3 extra reach to
	 * block interaction range. This lets blocks be mined from further away without extending
	 * attack reach.
	 */
	private static ItemAttributeModifiers pickaxeAttributes(DestinyMaterial material) {
		return ItemAttributeModifiers.builder()
			.add(Attributes.ATTACK_DAMAGE, new AttributeModifier(Item.BASE_ATTACK_DAMAGE_ID, 1.0f + material.attackDamageBonus(), AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
			.add(Attributes.ATTACK_SPEED, new AttributeModifier(Item.BASE_ATTACK_SPEED_ID, -2.8F, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
			.add(Attributes.BLOCK_INTERACTION_RANGE, new AttributeModifier(REACH_BONUS_ID, 3.0, AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
			.build();
	}

	public static Item register(String name, Function<Item.Properties, Item> factory, Item.Properties properties) {
		ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, AlriNex.id(name));
		// The id must be set on the properties before the factory runs, because constructing an
		// Item reads its id from them.
		return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(properties.setId(key)));
	}

	public static MaterialSet set(DestinyMaterial material) {
		// Returns null for any material before register has run.
		return SETS.get(material);
	}

	public static @Nullable DestinyMaterial materialOf(Item item) {
		// Returns null for any item outside the material sets, including raw items and the guide
		// book.
		return MATERIAL_BY_ITEM.get(item);
	}
}
