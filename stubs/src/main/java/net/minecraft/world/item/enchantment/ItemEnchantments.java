// Stand-in for Minecraft's ItemEnchantments: only what this mod calls, with plain behaviour.
package net.minecraft.world.item.enchantment;

import java.util.Set;

import it.unimi.dsi.fastutil.objects.Object2IntLinkedOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntMaps;

import net.minecraft.core.Holder;

public final class ItemEnchantments {
	public static final ItemEnchantments EMPTY = new ItemEnchantments(new Object2IntLinkedOpenHashMap<>());

	private final Object2IntMap<Holder<Enchantment>> enchantments;

	private ItemEnchantments(Object2IntLinkedOpenHashMap<Holder<Enchantment>> enchantments) {
		this.enchantments = Object2IntMaps.unmodifiable(enchantments);
	}

	public int getLevel(Holder<Enchantment> enchantment) {
		return this.enchantments.getInt(enchantment);
	}

	public Set<Object2IntMap.Entry<Holder<Enchantment>>> entrySet() {
		return this.enchantments.object2IntEntrySet();
	}

	public boolean isEmpty() {
		return this.enchantments.isEmpty();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ItemEnchantments other && other.enchantments.equals(this.enchantments);
	}

	@Override
	public int hashCode() {
		return this.enchantments.hashCode();
	}

	public static final class Mutable {
		private final Object2IntLinkedOpenHashMap<Holder<Enchantment>> enchantments = new Object2IntLinkedOpenHashMap<>();

		public Mutable(ItemEnchantments source) {
			this.enchantments.putAll(source.enchantments);
		}

		/**
		 * A positive level is stored as given in this stub, while Minecraft caps it at 255.
		 */
		public void set(Holder<Enchantment> enchantment, int level) {
			if (level <= 0) {
				this.enchantments.removeInt(enchantment);
			} else {
				this.enchantments.put(enchantment, level);
			}
		}

		/**
		 * This stub keeps the larger of the old and new level without a cap, while Minecraft also
		 * caps it at 255.
		 */
		public void upgrade(Holder<Enchantment> enchantment, int level) {
			if (level > 0) {
				this.enchantments.put(enchantment, Math.max(this.enchantments.getInt(enchantment), level));
			}
		}

		public ItemEnchantments toImmutable() {
			return this.enchantments.isEmpty() ? EMPTY : new ItemEnchantments(new Object2IntLinkedOpenHashMap<>(this.enchantments));
		}
	}
}
