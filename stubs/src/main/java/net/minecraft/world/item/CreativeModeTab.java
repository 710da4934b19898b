// Stand-in for Minecraft's CreativeModeTab: only what this mod calls, with plain behaviour.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
	private DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> {
	};

	public List<ItemStack> getDisplayItems() {
		List<ItemStack> items = new ArrayList<>();
		this.displayItemsGenerator.accept(new ItemDisplayParameters(FeatureFlags.VANILLA_SET, false), stack -> {
			// Only empty stacks are rejected; vanilla also throws on a count other than one or a
			// repeated stack.
			if (stack.isEmpty()) throw new IllegalStateException("Empty stack in creative tab");
			items.add(stack);
		});
		return items;
	}

	public record ItemDisplayParameters(FeatureFlagSet enabledFeatures, boolean hasPermissions) {
	}

	@FunctionalInterface
	public interface DisplayItemsGenerator {
		void accept(ItemDisplayParameters parameters, Output output);
	}

	@FunctionalInterface
	public interface Output {
		void accept(ItemStack stack);

		default void accept(ItemLike item) {
			accept(new ItemStack(item));
		}
	}

	public static class Builder {
		private final CreativeModeTab tab = new CreativeModeTab();

		/**
		 * Title and icon are ignored in this stub.
		 */
		public Builder title(Component displayName) {
			return this;
		}

		public Builder icon(Supplier<ItemStack> iconGenerator) {
			return this;
		}

		public Builder displayItems(DisplayItemsGenerator displayItemsGenerator) {
			this.tab.displayItemsGenerator = displayItemsGenerator;
			return this;
		}

		public CreativeModeTab build() {
			return this.tab;
		}
	}
}
