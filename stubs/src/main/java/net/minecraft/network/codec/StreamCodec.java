// Stand-in for Minecraft's StreamCodec: only what this mod calls, with plain behaviour.
package net.minecraft.network.codec;

public interface StreamCodec<B, V> {
	V decode(B buffer);

	void encode(B buffer, V value);

	static <B, V> StreamCodec<B, V> unit(V value) {
		return new StreamCodec<>() {
			@Override
			public V decode(B buffer) {
				return value;
			}

			@Override
			public void encode(B buffer, V encoded) {
				if (!encoded.equals(value)) {
					throw new IllegalStateException("Can't encode '" + encoded + "', expected '" + value + "'");
				}
			}
		};
	}
}
