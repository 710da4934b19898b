// Stand-in for DataFixerUpper's Codec: only what this mod calls, reading JSON with gson.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.Function;

@FunctionalInterface
public interface Codec<A> {
	A parse(JsonElement json);

	static <A> Codec<A> of(Function<JsonElement, A> reader) {
		return reader::apply;
	}

	default MapCodec<A> fieldOf(String name) {
		Codec<A> self = this;
		return new MapCodec<>() {
			@Override
			public A decode(JsonObject json) {
				JsonElement element = json.get(name);
				if (element == null) throw new IllegalArgumentException("No key " + name + " in " + json);
				return self.parse(element);
			}
		};
	}
}
