// Stand-in for Minecraft's HolderSet: only what this mod calls, with plain behaviour.
package net.minecraft.core;

import net.minecraft.tags.TagKey;

public interface HolderSet<T> {
	boolean contains(Holder<T> holder);

	final class Named<T> implements HolderSet<T> {
		private final TagKey<T> key;

		public Named(TagKey<T> key) {
			this.key = key;
		}

		public TagKey<T> key() {
			return key;
		}

		@Override
		public boolean contains(Holder<T> holder) {
			return holder.is(key);
		}

		@Override
		public String toString() {
			return "Named[" + key.location() + "]";
		}
	}
}
