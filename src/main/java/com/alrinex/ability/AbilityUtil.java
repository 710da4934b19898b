package com.alrinex.ability;

import com.alrinex.fusion.FusionArmor;
import com.alrinex.fusion.FusionItems;
import com.alrinex.item.DestinyWeaponItem;
import com.alrinex.material.DestinyMaterial;
import com.alrinex.registry.ModItems;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

/**
 * Comprobaciones transversales que usan varios sistemas: ¿el jugador lleva
 * un set completo?, ¿está usando un arma de destino?, ¿puede saltar en el
 * aire?
 */
public final class AbilityUtil {
    private static final EquipmentSlot[] ARMOR_SLOTS = {
            EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET
    };

    private AbilityUtil() {
    }

    /** Devuelve el material si el jugador lleva las 4 piezas de UN mismo set. */
    public static @Nullable DestinyMaterial fullArmorSet(LivingEntity entity) {
        DestinyMaterial found = null;
        // Every slot must hold a piece of the same material that belongs to that material's armor
        // set; one empty or mismatched slot gives null.
        for (EquipmentSlot slot : ARMOR_SLOTS) {
            ItemStack stack = entity.getItemBySlot(slot);
            if (stack.isEmpty()) {
                return null;
            }
            DestinyMaterial material = ModItems.materialOf(stack.getItem());
            // materialOf can also match non-armor items such as weapons of that material, so
            // membership in armorPieces is checked as well.
            if (material == null || !ModItems.set(material).armorPieces().contains(stack.getItem())) {
                return null;
            }
            if (found == null) {
                found = material;
            } else if (found != material) {
                return null;
            }
        }
        return found;
    }

    public static boolean wearsFullSet(LivingEntity entity, DestinyMaterial material) {
        return fullArmorSet(entity) == material;
    }

    /** Armadura de fusión completa (las 4 piezas del mismo set). */
    public static @Nullable FusionArmor fullFusionSet(LivingEntity entity) {
        FusionArmor found = null;
        for (EquipmentSlot slot : ARMOR_SLOTS) {
            var set = FusionItems.armorSetOf(entity.getItemBySlot(slot).getItem());
            // A slot holding no fusion piece gives a null set and ends the check at once.
            if (set == null || (found != null && found != set)) {
                return null;
            }
            found = set;
        }
        return found;
    }

    /**
     * Salto doble: lo conceden el set completo de Astralia y el de Astral
     * del Vacío.
     */
    public static boolean canDoubleJump(LivingEntity entity) {
        return wearsFullSet(entity, DestinyMaterial.ASTRALIA)
                || fullFusionSet(entity) == FusionArmor.ASTRAL_DEL_VACIO;
    }

    /** Arma de destino en la mano principal, si la hay. */
    public static @Nullable DestinyMaterial heldWeapon(LivingEntity entity) {
        return entity.getMainHandItem().getItem() instanceof DestinyWeaponItem weapon
                ? weapon.material()
                : null;
    }

    /**
     * Mantiene un efecto vigente sin partículas, renovándolo antes de que
     * expire.
     */
    public static void sustainEffect(LivingEntity entity, Holder<MobEffect> effect, int amplifier) {
        // Night vision gets a longer buffer: 400 ticks, renewed once it drops below 220, while
        // other effects get 120 ticks, renewed below 60.
        boolean nightVision = effect.equals(MobEffects.NIGHT_VISION);
        int duration = nightVision ? 400 : 120;
        int refreshBelow = nightVision ? 220 : 60;
        MobEffectInstance current = entity.getEffect(effect);
        // The effect is also re-applied when a stronger amplifier is requested, so a weaker effect
        // never blocks the set's level.
        if (current == null || current.getAmplifier() < amplifier || current.getDuration() < refreshBelow) {
            // The flags make the effect ambient, with no particles but a visible icon.
            entity.addEffect(new MobEffectInstance(effect, duration, amplifier, true, false, true));
        }
    }

    /** Efecto reactivo y breve (se renueva al activarse, se consume en 1.5 s). */
    public static void shortEffect(LivingEntity entity, Holder<MobEffect> effect, int amplifier) {
        MobEffectInstance current = entity.getEffect(effect);
        // Renewed below 10 ticks remaining, at a 30-tick duration, which is 1.5 s at 20 ticks per
        // second.
        if (current == null || current.getAmplifier() < amplifier || current.getDuration() < 10) {
            entity.addEffect(new MobEffectInstance(effect, 30, amplifier, true, false, true));
        }
    }

    /**
     * Adds or removes the modifier to match has, checking by id first, so calling every tick never
     * stacks duplicates. A null attribute is ignored.
     */
    public static void setModifier(@Nullable AttributeInstance attribute, AttributeModifier modifier, boolean has) {
        if (attribute == null) {
            return;
        }
        if (has) {
            if (!attribute.hasModifier(modifier.id())) {
                // The modifier is transient, so it is never saved; the tick loop re-applies it
                // while the set is worn.
                attribute.addTransientModifier(modifier);
            }
        } else if (attribute.hasModifier(modifier.id())) {
            attribute.removeModifier(modifier.id());
        }
    }
}
