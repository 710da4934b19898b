// Stand-in for Minecraft's LivingEntity: only what this mod calls, with plain behaviour.
package net.minecraft.world.entity;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

import org.jspecify.annotations.Nullable;

public class LivingEntity extends Entity {
	private static final int SWING_DURATION = 6;

	private final Map<Holder<Attribute>, AttributeInstance> attributes = new LinkedHashMap<>();
	private final Map<Holder<MobEffect>, MobEffectInstance> effects = new LinkedHashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
	private float health;
	public int invulnerableTime;
	public int deathTime;
	private boolean fallFlying;
	private @Nullable SwingDescription currentSwing;
	private int swingTime;
	private ItemStack useItem = ItemStack.EMPTY;
	private @Nullable InteractionHand usedItemHand;
	private int useItemRemaining;

	public LivingEntity(EntityType<? extends LivingEntity> type, net.minecraft.world.level.Level level) {
		super(type, level);
		defineAttribute(Attributes.MAX_HEALTH, 20.0);
		defineAttribute(Attributes.KNOCKBACK_RESISTANCE, 0.0);
		defineAttribute(Attributes.ARMOR, 0.0);
		defineAttribute(Attributes.ARMOR_TOUGHNESS, 0.0);
		health = getMaxHealth();
	}

	protected void defineAttribute(Holder<Attribute> attribute, double baseValue) {
		attributes.computeIfAbsent(attribute, AttributeInstance::new).setBaseValue(baseValue);
	}

	@Override
	public void tick() {
		super.tick();
		if (invulnerableTime > 0) {
			invulnerableTime--;
		}
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			equipmentChanged(slot);
		}
		tickEffects();
		if (currentSwing != null && ++swingTime >= currentSwing.duration()) {
			currentSwing = null;
			swingTime = 0;
		}
		if (isUsingItem()) {
			if (usedItemHand == null || getItemInHand(usedItemHand) != useItem) {
				stopUsingItem();
			} else if (useItemRemaining > 0) {
				useItemRemaining--;
			}
		}
		if (isDeadOrDying() && !(this instanceof net.minecraft.world.entity.player.Player)) {
			if (++deathTime >= 20) {
				discard();
			}
		}
	}

	private void tickEffects() {
		Iterator<MobEffectInstance> it = effects.values().iterator();
		while (it.hasNext()) {
			MobEffectInstance effect = it.next();
			if (!effect.tick()) {
				it.remove();
			}
		}
	}

	public float getHealth() {
		return health;
	}

	public void setHealth(float health) {
		this.health = Math.max(0.0F, Math.min(health, getMaxHealth()));
	}

	public float getMaxHealth() {
		return (float) getAttributeValue(Attributes.MAX_HEALTH);
	}

	public void heal(float amount) {
		if (health > 0.0F) {
			setHealth(health + amount);
		}
	}

	public boolean isDeadOrDying() {
		return health <= 0.0F;
	}

	@Override
	public boolean isAlive() {
		return !isRemoved() && health > 0.0F;
	}

	public void setInvulnerableTime(int ticks) {
		invulnerableTime = ticks;
	}

	public @Nullable AttributeInstance getAttribute(Holder<Attribute> attribute) {
		return attributes.get(attribute);
	}

	public double getAttributeValue(Holder<Attribute> attribute) {
		AttributeInstance instance = attributes.get(attribute);
		if (instance == null) {
			throw new IllegalArgumentException("Can't find attribute " + attribute + " on " + this);
		}
		return instance.getValue();
	}

	public int getArmorValue() {
		return (int) Math.floor(getAttributeValue(Attributes.ARMOR));
	}

	public boolean addEffect(MobEffectInstance effect) {
		return addEffect(effect, null);
	}

	public boolean addEffect(MobEffectInstance effect, @Nullable Entity source) {
		MobEffectInstance current = effects.get(effect.getEffect());
		if (current == null) {
			effects.put(effect.getEffect(), effect);
			return true;
		}
		return current.update(effect);
	}

	public @Nullable MobEffectInstance getEffect(Holder<MobEffect> effect) {
		return effects.get(effect);
	}

	public boolean hasEffect(Holder<MobEffect> effect) {
		return effects.containsKey(effect);
	}

	public boolean removeEffect(Holder<MobEffect> effect) {
		return effects.remove(effect) != null;
	}

	public Collection<MobEffectInstance> getActiveEffects() {
		return effects.values();
	}

	@Override
	public boolean isInvisible() {
		return super.isInvisible() || hasEffect(MobEffects.INVISIBILITY);
	}

	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.EMPTY);
	}

	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
		equipmentChanged(slot);
	}

	protected void equipmentChanged(EquipmentSlot slot) {
		ItemStack previous = lastEquipment.getOrDefault(slot, ItemStack.EMPTY);
		ItemStack current = getItemBySlot(slot);
		if (previous == current) {
			return;
		}
		lastEquipment.put(slot, current);
		boolean differs = !ItemStack.matches(previous, current);
		for (ItemAttributeModifiers.Entry entry : modifiers(previous)) {
			AttributeInstance instance = entry.slot().test(slot) ? getAttribute(entry.attribute()) : null;
			if (instance != null) {
				instance.removeModifier(entry.modifier().id());
			}
		}
		for (ItemAttributeModifiers.Entry entry : modifiers(current)) {
			AttributeInstance instance = entry.slot().test(slot) ? getAttribute(entry.attribute()) : null;
			if (instance != null) {
				instance.addOrUpdateTransientModifier(entry.modifier());
			}
		}
		if (differs && level() instanceof ServerLevel) {
			ServerEntityEvents.EQUIPMENT_CHANGE.invoker().onChange(this, slot, previous, current);
		}
	}

	private static Iterable<ItemAttributeModifiers.Entry> modifiers(ItemStack stack) {
		return stack.isEmpty()
				? java.util.List.of()
				: stack.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY).modifiers();
	}

	public ItemStack getMainHandItem() {
		return getItemBySlot(EquipmentSlot.MAINHAND);
	}

	public ItemStack getOffhandItem() {
		return getItemBySlot(EquipmentSlot.OFFHAND);
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return getItemBySlot(slotOf(hand));
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		setItemSlot(slotOf(hand), stack);
	}

	private static EquipmentSlot slotOf(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
	}

	public HumanoidArm getMainArm() {
		return HumanoidArm.RIGHT;
	}

	public ItemStack getProjectile(ItemStack weapon) {
		return ItemStack.EMPTY;
	}

	protected boolean isInvulnerableTo(DamageSource source) {
		return false;
	}

	@Override
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		if (isRemoved() || isDeadOrDying() || isInvulnerableTo(source)) {
			return false;
		}
		if (invulnerableTime > 10 && !source.is(DamageTypeTags.BYPASSES_INVULNERABILITY)) {
			return false;
		}
		if (!ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) {
			return false;
		}
		if (source.is(DamageTypeTags.IS_FIRE) && hasEffect(MobEffects.FIRE_RESISTANCE)) {
			return false;
		}
		float taken = Math.max(0.0F, amount);
		boolean blocked = false;
		if (taken > 0.0F && isBlocking() && source.getDirectEntity() != null
				&& !source.is(DamageTypeTags.BYPASSES_SHIELD)) {
			taken = 0.0F;
			blocked = true;
		}
		if (!source.is(DamageTypeTags.BYPASSES_ARMOR)) {
			float armor = getArmorValue();
			float toughness = (float) getAttributeValue(Attributes.ARMOR_TOUGHNESS);
			float defense = Math.max(armor * 0.2F, Math.min(armor - 4.0F * taken / (toughness + 8.0F), 20.0F));
			taken *= 1.0F - defense / 25.0F;
		}
		MobEffectInstance resistance = getEffect(MobEffects.RESISTANCE);
		if (resistance != null) {
			taken *= Math.max(0.0F, 1.0F - (resistance.getAmplifier() + 1) * 0.2F);
		}
		invulnerableTime = 20;
		if (taken > 0.0F) {
			setHealth(getHealth() - taken);
			if (isDeadOrDying()) {
				die(source);
			}
		}
		ServerLivingEntityEvents.AFTER_DAMAGE.invoker().afterDamage(this, source, amount, taken, blocked);
		return !blocked;
	}

	protected void die(DamageSource source) {
		currentSwing = null;
		stopUsingItem();
	}

	public void knockback(double strength, double x, double z, DamageSource source, float damage) {
		strength *= 1.0 - getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
		if (strength <= 0.0) {
			return;
		}
		needsSync = true;
		Vec3 old = getDeltaMovement();
		Vec3 push = new Vec3(x, 0.0, z).normalize().scale(strength);
		setDeltaMovement(old.x / 2.0 - push.x,
				onGround() ? Math.min(0.4, old.y / 2.0 + strength) : old.y,
				old.z / 2.0 - push.z);
	}

	public boolean onClimbable() {
		return !isSpectator() && level().getBlockState(blockPosition()).is(BlockTags.CLIMBABLE);
	}

	public boolean isFallFlying() {
		return fallFlying;
	}

	public void setFallFlying(boolean fallFlying) {
		this.fallFlying = fallFlying;
	}

	public boolean randomTeleport(double x, double y, double z, boolean showParticles, Predicate<BlockState> reject) {
		BlockPos pos = BlockPos.containing(x, y, z);
		int minY = level().getMinY();
		while (pos.getY() > minY && !level().getBlockState(pos.below()).blocksMotion()) {
			pos = pos.below();
		}
		if (pos.getY() <= minY) {
			return false;
		}
		BlockState floor = level().getBlockState(pos.below());
		BlockState feet = level().getBlockState(pos);
		BlockState head = level().getBlockState(pos.above());
		if (feet.blocksMotion() || head.blocksMotion() || reject.test(floor) || reject.test(feet)
				|| reject.test(head)) {
			return false;
		}
		setPos(x, pos.getY(), z);
		setDeltaMovement(Vec3.ZERO);
		return true;
	}

	public void swing(InteractionHand hand) {
		if (currentSwing == null || swingTime >= currentSwing.duration() / 2) {
			currentSwing = new SwingDescription(hand, SWING_DURATION);
			swingTime = 0;
		}
	}

	public @Nullable SwingDescription getCurrentSwing() {
		return currentSwing;
	}

	public float getAttackAnim(float partialTick) {
		return currentSwing == null ? 0.0F
				: Math.min(1.0F, (swingTime + partialTick) / currentSwing.duration());
	}

	public static final class SwingDescription {
		private final InteractionHand hand;
		private final int duration;

		public SwingDescription(InteractionHand hand, int duration) {
			this.hand = hand;
			this.duration = duration;
		}

		public InteractionHand hand() {
			return hand;
		}

		public int duration() {
			return duration;
		}
	}

	public void startUsingItem(InteractionHand hand) {
		ItemStack stack = getItemInHand(hand);
		if (stack.isEmpty() || isUsingItem()) {
			return;
		}
		useItem = stack;
		usedItemHand = hand;
		useItemRemaining = stack.getUseDuration(this);
	}

	public void releaseUsingItem() {
		if (isUsingItem()) {
			ItemStack stack = useItem;
			int remaining = useItemRemaining;
			stopUsingItem();
			stack.releaseUsing(level(), this, remaining);
		}
	}

	public void stopUsingItem() {
		useItem = ItemStack.EMPTY;
		usedItemHand = null;
		useItemRemaining = 0;
	}

	public boolean isUsingItem() {
		return !useItem.isEmpty();
	}

	public ItemStack getUseItem() {
		return useItem;
	}

	public @Nullable InteractionHand getUsedItemHand() {
		return usedItemHand;
	}

	public int getUseItemRemainingTicks() {
		return useItemRemaining;
	}

	public int getTicksUsingItem() {
		return isUsingItem() ? useItem.getUseDuration(this) - useItemRemaining : 0;
	}

	public boolean isBlocking() {
		return isUsingItem() && useItem.has(DataComponents.BLOCKS_ATTACKS);
	}
}
