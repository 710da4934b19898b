// Stand-in for Minecraft's HolderLookup: only what this mod calls, with plain behaviour.
package net.minecraft.core;

import net.minecraft.tags.TagKey;

public interface HolderLookup<T> {
	final class Provider {
		public static Provider create() {
			return new Provider();
		}

		public <T> HolderSet.Named<T> getOrThrow(TagKey<T> tag) {
			return new HolderSet.Named<>(tag);
		}
	}
}
