// Stand-in for Minecraft's HolderSet: only what this mod calls, with plain behaviour.
package net.minecraft.core;

import net.minecraft.tags.TagKey;

public interface HolderSet<T> {
	boolean contains(Holder<T> holder);

	record Named<T>(TagKey<T> key) implements HolderSet<T> {
		@Override
		public boolean contains(Holder<T> holder) {
			return holder.is(key);
		}
	}
}
