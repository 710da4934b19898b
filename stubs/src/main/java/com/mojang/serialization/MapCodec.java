// Stand-in for DataFixerUpper's MapCodec: only what this mod calls, reading JSON objects with gson.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public interface MapCodec<A> {
	A decode(JsonObject json);

	default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
		return new RecordCodecBuilder<>(this, getter);
	}
}
