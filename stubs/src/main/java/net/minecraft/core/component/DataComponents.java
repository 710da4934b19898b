// Stand-in for Minecraft's DataComponents: only what this mod calls, with plain behaviour.
package net.minecraft.core.component;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.BlocksAttacks;
import net.minecraft.world.item.component.DamageResistant;
import net.minecraft.world.item.component.Enchantable;
import net.minecraft.world.item.component.Equippable;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.Repairable;
import net.minecraft.world.item.component.SwingAnimation;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.component.Weapon;
import net.minecraft.world.item.component.WrittenBookContent;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public final class DataComponents {
	public static final DataComponentType<Integer> MAX_STACK_SIZE = register("max_stack_size");
	public static final DataComponentType<Integer> MAX_DAMAGE = register("max_damage");
	public static final DataComponentType<Integer> DAMAGE = register("damage");
	public static final DataComponentType<Rarity> RARITY = register("rarity");
	public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = register("enchantments");
	public static final DataComponentType<ItemAttributeModifiers> ATTRIBUTE_MODIFIERS = register("attribute_modifiers");
	public static final DataComponentType<Tool> TOOL = register("tool");
	public static final DataComponentType<Weapon> WEAPON = register("weapon");
	public static final DataComponentType<Enchantable> ENCHANTABLE = register("enchantable");
	public static final DataComponentType<Repairable> REPAIRABLE = register("repairable");
	public static final DataComponentType<Equippable> EQUIPPABLE = register("equippable");
	public static final DataComponentType<DamageResistant> DAMAGE_RESISTANT = register("damage_resistant");
	public static final DataComponentType<BlocksAttacks> BLOCKS_ATTACKS = register("blocks_attacks");
	public static final DataComponentType<Holder<SoundEvent>> BREAK_SOUND = register("break_sound");
	public static final DataComponentType<SwingAnimation> ATTACK_ANIMATION = register("attack_animation");
	public static final DataComponentType<WrittenBookContent> WRITTEN_BOOK_CONTENT = register("written_book_content");

	/**
	 * Each type is made with no codec and no network codec. These components therefore can be
	 * neither saved nor synced, unlike Minecraft, where most component types are built with a
	 * persistent codec and a network codec.
	 */
	private static <T> DataComponentType<T> register(String name) {
		return Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, Identifier.withDefaultNamespace(name),
				new DataComponentType<T>());
	}
}
