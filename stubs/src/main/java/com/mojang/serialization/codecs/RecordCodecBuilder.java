// Stand-in for DataFixerUpper's RecordCodecBuilder: only the one-field form this mod uses, reading JSON.
package com.mojang.serialization.codecs;

import com.mojang.serialization.MapCodec;

import java.util.function.Function;

public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) {
		return builder.apply(new Instance<>());
	}

	public static final class Instance<O> {
		/**
		 * Only one field can be grouped; DataFixerUpper's group takes up to sixteen.
		 */
		public <T1> P1<O, T1> group(RecordCodecBuilder<O, T1> f1) {
			return new P1<>(f1);
		}
	}

	public record P1<O, T1>(RecordCodecBuilder<O, T1> f1) {
		public MapCodec<O> apply(Instance<O> instance, Function<T1, O> constructor) {
			return json -> constructor.apply(f1.field.decode(json));
		}
	}
}
