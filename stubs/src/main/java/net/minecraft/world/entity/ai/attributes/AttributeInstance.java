// Stand-in for Minecraft's AttributeInstance: only what this mod calls, with plain behaviour.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds every modifier's amount to the base and clamps the total; addTransientModifier replaces a
 * modifier with the same id, where vanilla throws.
 */
public class AttributeInstance {
	private final Holder<Attribute> attribute;
	private final Map<Identifier, AttributeModifier> modifiers = new HashMap<>();
	private double baseValue;

	public AttributeInstance(Holder<Attribute> attribute) {
		this.attribute = attribute;
	}

	public double getBaseValue() {
		return baseValue;
	}

	public void setBaseValue(double baseValue) {
		this.baseValue = baseValue;
	}

	public double getValue() {
		double value = baseValue;
		for (AttributeModifier modifier : modifiers.values()) {
			value += modifier.amount();
		}
		return attribute.value().sanitizeValue(value);
	}

	public boolean hasModifier(Identifier id) {
		return modifiers.containsKey(id);
	}

	public void addTransientModifier(AttributeModifier modifier) {
		modifiers.put(modifier.id(), modifier);
	}

	public void addOrUpdateTransientModifier(AttributeModifier modifier) {
		addTransientModifier(modifier);
	}

	public void removeModifier(Identifier id) {
		modifiers.remove(id);
	}
}
