// Stand-in for Minecraft's ItemStack: only what this mod calls, with plain behaviour.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.DamageResistant;
import net.minecraft.world.item.component.Weapon;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(null, 0, Map.of());

	private final @Nullable Item item;
	private int count;
	private final Map<DataComponentType<?>, Object> components;

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this(item.asItem(), count, item.asItem().components());
	}

	private ItemStack(@Nullable Item item, int count, Map<DataComponentType<?>, Object> components) {
		this.item = item;
		this.count = count;
		this.components = new LinkedHashMap<>(components);
	}

	public boolean isEmpty() {
		return this.item == null || this.item == Items.AIR || this.count <= 0;
	}

	public Item getItem() {
		return isEmpty() ? Items.AIR : this.item;
	}

	public int getCount() {
		return isEmpty() ? 0 : this.count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void grow(int amount) {
		setCount(this.count + amount);
	}

	public void shrink(int amount) {
		grow(-amount);
	}

	public ItemStack split(int count) {
		ItemStack part = copy();
		part.setCount(Math.min(count, getCount()));
		shrink(part.getCount());
		return part;
	}

	public ItemStack copy() {
		return isEmpty() ? EMPTY : new ItemStack(this.item, this.count, this.components);
	}


	public boolean is(Item item) {
		return getItem() == item;
	}

	public boolean is(TagKey<Item> tag) {
		var id = BuiltInRegistries.ITEM.getKey(getItem());
		return id != null && tag.contains(id);
	}

	@SuppressWarnings("unchecked")
	public <T> @Nullable T get(DataComponentType<? extends T> type) {
		return (T) this.components.get(type);
	}

	public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
		T value = get(type);
		return value != null ? value : fallback;
	}

	public boolean has(DataComponentType<?> type) {
		return this.components.containsKey(type);
	}

	@SuppressWarnings("unchecked")
	public <T> @Nullable T set(DataComponentType<T> type, @Nullable T value) {
		if (this.item == null) return null;
		return (T) (value == null ? this.components.remove(type) : this.components.put(type, value));
	}

	public int getMaxStackSize() {
		return getOrDefault(DataComponents.MAX_STACK_SIZE, 1);
	}

	public int getMaxDamage() {
		return getOrDefault(DataComponents.MAX_DAMAGE, 0);
	}

	public int getDamageValue() {
		return Math.max(0, Math.min(getOrDefault(DataComponents.DAMAGE, 0), getMaxDamage()));
	}

	public void setDamageValue(int damage) {
		set(DataComponents.DAMAGE, Math.max(0, Math.min(damage, getMaxDamage())));
	}

	public boolean isDamaged() {
		return getDamageValue() > 0;
	}

	public void hurtAndBreak(int amount, @Nullable LivingEntity owner, @Nullable EquipmentSlot slot) {
		// Only the damage component is checked; the Unbreakable component and the Unbreaking
		// enchantment are not applied here, unlike vanilla.
		if (!has(DataComponents.DAMAGE) || amount <= 0) return;
		if (owner instanceof Player player && player.getAbilities().instabuild) return;
		int damage = getOrDefault(DataComponents.DAMAGE, 0) + amount;
		if (damage >= getMaxDamage()) {
			shrink(1);
			damage = 0;
		}
		set(DataComponents.DAMAGE, damage);
	}

	public Component getHoverName() {
		return getItem().getName(this);
	}

	/**
	 * Ignores the glint override component, which vanilla checks before enchantments.
	 */
	public boolean hasFoil() {
		ItemEnchantments enchantments = get(DataComponents.ENCHANTMENTS);
		return enchantments != null && !enchantments.isEmpty();
	}

	public float getDestroySpeed(BlockState state) {
		return getItem().getDestroySpeed(this, state);
	}

	public boolean isCorrectToolForDrops(BlockState state) {
		return getItem().isCorrectToolForDrops(this, state);
	}

	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		return getItem().use(level, player, hand);
	}

	public void hurtEnemy(LivingEntity target, LivingEntity attacker) {
		getItem().hurtEnemy(this, target, attacker);
		Weapon weapon = get(DataComponents.WEAPON);
		if (weapon != null) {
			hurtAndBreak(weapon.itemDamagePerAttack(), attacker, EquipmentSlot.MAINHAND);
		}
	}

	public boolean releaseUsing(Level level, LivingEntity entity, int timeLeft) {
		return getItem().releaseUsing(this, level, entity, timeLeft);
	}

	public int getUseDuration(LivingEntity entity) {
		return getItem().getUseDuration(this, entity);
	}

	/**
	 * craftCount is ignored; vanilla adds it to the player's crafted-item statistic.
	 */
	public void onCraftedBy(Player player, int craftCount) {
		getItem().onCraftedBy(this, player);
	}

	public boolean canBeHurtBy(DamageSource source) {
		DamageResistant resistant = get(DataComponents.DAMAGE_RESISTANT);
		return resistant == null || !resistant.isResistantTo(source);
	}

	/**
	 * Only the name line plus the Fabric callback; vanilla also adds lines such as enchantments
	 * and attribute modifiers.
	 */
	public List<Component> getTooltipLines(Item.TooltipContext context, @Nullable Player player, TooltipFlag flag) {
		List<Component> lines = new ArrayList<>();
		lines.add(getHoverName().copy().withStyle(getOrDefault(DataComponents.RARITY, Rarity.COMMON).color()));
		ItemTooltipCallback.EVENT.invoker().getTooltip(this, context, flag, lines);
		return lines;
	}

	public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
		if (a.isEmpty() || b.isEmpty()) return a.isEmpty() && b.isEmpty();
		return a.getItem() == b.getItem() && a.components.equals(b.components);
	}

	public static boolean matches(ItemStack a, ItemStack b) {
		return a.getCount() == b.getCount() && isSameItemSameComponents(a, b);
	}

	@Override
	public String toString() {
		return getCount() + " " + getItem();
	}
}
