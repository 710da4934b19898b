// Stand-in for DataFixerUpper's RecordCodecBuilder: only the one-field form this mod uses, reading JSON.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
	private final MapCodec<F> field;
	private final Function<O, F> getter;

	public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
		this.field = field;
		this.getter = getter;
	}

	public Function<O, F> getter() {
		return getter;
	}

	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, Built<O>> builder) {
		Built<O> built = builder.apply(new Instance<>());
		return new MapCodec<>() {
			@Override
			public O decode(JsonObject json) {
				return built.decoder.apply(json);
			}
		};
	}

	public static final class Instance<O> {
		public <T1> P1<O, T1> group(RecordCodecBuilder<O, T1> f1) {
			return new P1<>(f1);
		}
	}

	public record P1<O, T1>(RecordCodecBuilder<O, T1> f1) {
		public Built<O> apply(Instance<O> instance, Function<T1, O> constructor) {
			return new Built<>(json -> constructor.apply(f1.field.decode(json)));
		}
	}

	public static final class Built<O> {
		private final Function<JsonObject, O> decoder;

		Built(Function<JsonObject, O> decoder) {
			this.decoder = decoder;
		}
	}
}
