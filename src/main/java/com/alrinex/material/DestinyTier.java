/*
 * Stores one set of tool-material values in an immutable record and returns them through the
 * interface accessors. The repair accessor turns the tag into a new ingredient on each call. Both
 * apply methods fill an item properties builder from the same values: durability from uses, a
 * mining component, then attribute modifiers from attributes(). withUses copies every other
 * component, so a variant can differ only in durability.
 */
package com.alrinex.material;

import java.util.List;

import net.minecraft.class_1322;
import net.minecraft.class_1792;
import net.minecraft.class_1832;
import net.minecraft.class_1856;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_3481;
import net.minecraft.class_5134;
import net.minecraft.class_6862;
import net.minecraft.class_9274;
import net.minecraft.class_9285;
import net.minecraft.class_9334;
import net.minecraft.class_9424;

public record DestinyTier(
		class_6862<class_2248> incorrectBlocks,
		int uses,
		float speed,
		float attackDamageBonus,
		int enchantmentValue,
		class_6862<class_1792> repairTag) implements class_1832 {
	public int method_8025() {
		return this.uses;
	}

	public float method_8027() {
		return this.speed;
	}

	public float method_8028() {
		return this.attackDamageBonus;
	}

	public class_6862<class_2248> method_58419() {
		return this.incorrectBlocks;
	}

	public int method_8026() {
		return this.enchantmentValue;
	}

	public class_1856 method_8023() {
		// A new ingredient is built from the tag on every call rather than stored in the record.
		return class_1856.method_8106(this.repairTag);
	}

	/**
	 * Only uses changes. For example, withUses(500) keeps speed, bonus, enchantment value and both
	 * tags as they are.
	 */
	public DestinyTier withUses(int newUses) {
		return new DestinyTier(this.incorrectBlocks, newUses, this.speed, this.attackDamageBonus, this.enchantmentValue, this.repairTag);
	}

	public class_1792.class_1793 applySwordProperties(
			class_1792.class_1793 properties,
			float damageBaseline,
			float speedBaseline) {
		// Sword-style mining rules: one block mined very fast, the sword-efficient tag slightly faster
		class_9424 tool = new class_9424(
				List.of(
						class_9424.class_9425.method_58431(List.of(class_2246.field_10343), 15.0F),
						class_9424.class_9425.method_58433(class_3481.field_44469, 1.5F)),
				1.0F,
				2);
		// The component built above never reads speed or incorrectBlocks, so only uses and
		// attackDamageBonus from this record reach the sword.
		return properties
				.method_7895(this.uses)
				.method_57349(class_9334.field_50077, tool)
				.method_57348(attributes(damageBaseline, speedBaseline));
	}

	public class_1792.class_1793 applyToolProperties(
			class_1792.class_1793 properties,
			class_6862<class_2248> mineable,
			float damageBaseline,
			float speedBaseline) {
		// The mining component comes from method_58418 with the caller's tag, while the sword path
		// builds a fixed one.
		return properties
				.method_7895(this.uses)
				.method_57349(class_9334.field_50077, this.method_58418(mineable))
				.method_57348(attributes(damageBaseline, speedBaseline));
	}

	/**
	 * Damage is baseline plus bonus; for example, 3.0F plus 2.0F gives 5.0F. The speed modifier
	 * uses speedBaseline unchanged, so the record's speed field plays no part here.
	 */
	private class_9285 attributes(float damageBaseline, float speedBaseline) {
		return class_9285.method_57480()
				.method_57487(
						class_5134.field_23721,
						new class_1322(
								class_1792.field_8006,
								damageBaseline + this.attackDamageBonus,
								class_1322.class_1323.field_6328),
						class_9274.field_49217)
				.method_57487(
						class_5134.field_23723,
						new class_1322(
								class_1792.field_8001,
								speedBaseline,
								class_1322.class_1323.field_6328),
						class_9274.field_49217)
				.method_57486();
	}
}
