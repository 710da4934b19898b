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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.SwingAnimation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.jspecify.annotations.Nullable;

/**
 * Keeps health, attributes, effects, equipment, swing and item-use state in plain maps and fields,
 * updated once per tick. Equipment changes move item attribute modifiers into the attribute
 * instances and fire the Fabric equipment event on a server level. hurtServer applies shield,
 * armour and resistance reductions before changing health.
 */
public class LivingEntity extends Entity {
	private final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
	private final Map<Holder<MobEffect>, MobEffectInstance> effects = new HashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
	private float health = 20.0F;
	public int invulnerableTime;
	public int deathTime;
	private boolean fallFlying;
	private @Nullable SwingDescription currentSwing;
	private int swingTime;
	private ItemStack useItem = ItemStack.EMPTY;
	private @Nullable InteractionHand usedItemHand;
	private int useItemRemaining;

	public LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		defineAttribute(Attributes.MAX_HEALTH, 20.0);
		defineAttribute(Attributes.KNOCKBACK_RESISTANCE, 0.0);
		defineAttribute(Attributes.ARMOR, 0.0);
		defineAttribute(Attributes.ARMOR_TOUGHNESS, 0.0);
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
		effects.values().removeIf(effect -> !effect.tick());
		if (currentSwing != null && ++swingTime >= currentSwing.duration()) {
			currentSwing = null;
		}
		if (isUsingItem() && getItemInHand(usedItemHand) != useItem) {
			stopUsingItem();
		} else if (useItemRemaining > 0) {
			useItemRemaining--;
		}
		if (isDeadOrDying() && !(this instanceof Player) && ++deathTime >= 20) {
			discard();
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
			throw new IllegalArgumentException("Can't find attribute " + attribute);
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
		MobEffectInstance current = effects.putIfAbsent(effect.getEffect(), effect);
		return current == null || current.update(effect);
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
		if (!ItemStack.matches(previous, current) && level() instanceof ServerLevel) {
			ServerEntityEvents.EQUIPMENT_CHANGE.invoker().onChange(this, slot, previous, current);
		}
	}

	private static List<ItemAttributeModifiers.Entry> modifiers(ItemStack stack) {
		return stack.getOrDefault(DataComponents.ATTRIBUTE_MODIFIERS, ItemAttributeModifiers.EMPTY).modifiers();
	}

	public ItemStack getMainHandItem() {
		return getItemBySlot(EquipmentSlot.MAINHAND);
	}

	public ItemStack getOffhandItem() {
		return getItemBySlot(EquipmentSlot.OFFHAND);
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? getMainHandItem() : getOffhandItem();
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	/**
	 * Always right here; vanilla players read their main arm from synced entity data, so a
	 * left-handed player still reports RIGHT in this stub.
	 */
	public HumanoidArm getMainArm() {
		return HumanoidArm.RIGHT;
	}

	@Override
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		// While invulnerableTime is above 10, this stub refuses any hit that does not bypass
		// invulnerability, whereas vanilla still lets a stronger hit through and applies only the
		// difference over the last damage taken.
		if (isRemoved() || isDeadOrDying()
				|| invulnerableTime > 10 && !source.is(DamageTypeTags.BYPASSES_INVULNERABILITY)
				|| !ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)
				|| source.is(DamageTypeTags.IS_FIRE) && hasEffect(MobEffects.FIRE_RESISTANCE)) {
			return false;
		}
		float taken = Math.max(0.0F, amount);
		// Any stack in use with the blocks-attacks component blocks every hit that has a direct
		// entity; vanilla also checks that the attacker is in front of the user.
		boolean blocked = taken > 0.0F && useItem.has(DataComponents.BLOCKS_ATTACKS)
				&& source.getDirectEntity() != null && !source.is(DamageTypeTags.BYPASSES_SHIELD);
		if (blocked) {
			taken = 0.0F;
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
			setHealth(health - taken);
		}
		ServerLivingEntityEvents.AFTER_DAMAGE.invoker().afterDamage(this, source, amount, taken, blocked);
		return !blocked;
	}

	public void knockback(double strength, double x, double z, DamageSource source, float damage) {
		strength *= 1.0 - getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
		if (strength <= 0.0) {
			return;
		}
		Vec3 old = getDeltaMovement();
		Vec3 push = new Vec3(x, 0.0, z).normalize().scale(strength);
		setDeltaMovement(old.x / 2.0 - push.x, onGround() ? Math.min(0.4, old.y / 2.0 + strength) : old.y,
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
		BlockState floor = level().getBlockState(pos.below());
		BlockState feet = level().getBlockState(pos);
		BlockState head = level().getBlockState(pos.above());
		if (pos.getY() <= minY || feet.blocksMotion() || head.blocksMotion() || reject.test(floor)
				|| reject.test(feet) || reject.test(head)) {
			return false;
		}
		setPos(x, pos.getY(), z);
		setDeltaMovement(Vec3.ZERO);
		return true;
	}

	/**
	 * The hand argument is ignored, and the duration always comes from the main-hand item, unlike
	 * vanilla, which records which arm swings.
	 */
	public void swing(InteractionHand hand) {
		if (currentSwing == null || swingTime >= currentSwing.duration() / 2) {
			SwingAnimation animation = getMainHandItem().get(DataComponents.ATTACK_ANIMATION);
			currentSwing = new SwingDescription(animation != null ? animation.duration() : 6);
			swingTime = 0;
		}
	}

	public @Nullable SwingDescription getCurrentSwing() {
		return currentSwing;
	}

	public record SwingDescription(int duration) {
	}

	public void startUsingItem(InteractionHand hand) {
		ItemStack stack = getItemInHand(hand);
		if (!stack.isEmpty() && !isUsingItem()) {
			useItem = stack;
			usedItemHand = hand;
			useItemRemaining = stack.getUseDuration(this);
		}
	}

	public void releaseUsingItem() {
		ItemStack stack = useItem;
		int remaining = useItemRemaining;
		if (isUsingItem()) {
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
}
