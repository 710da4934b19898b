// Stand-in for DataFixerUpper's Codec: only what this mod calls, reading JSON with gson.
package com.mojang.serialization;

import com.google.gson.JsonElement;

public interface Codec<A> {
	A parse(JsonElement json);

	default MapCodec<A> fieldOf(String name) {
		return json -> {
			JsonElement element = json.get(name);
			// Throws here; DataFixerUpper returns an error result instead.
			if (element == null) throw new IllegalArgumentException("No key " + name + " in " + json);
			return parse(element);
		};
	}
}
