// Stand-in for Minecraft's Identifier: only what this mod calls, with plain behaviour.
package net.minecraft.resources;

import com.mojang.serialization.Codec;

public record Identifier(String namespace, String path) {
	public static final Codec<Identifier> CODEC = json -> parse(json.getAsString());

	public Identifier {
		if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]*")) {
			throw new IllegalArgumentException("Non [a-z0-9_.-] character in identifier: " + namespace + ":" + path);
		}
	}

	public static Identifier fromNamespaceAndPath(String namespace, String path) {
		return new Identifier(namespace, path);
	}

	public static Identifier withDefaultNamespace(String path) {
		return new Identifier("minecraft", path);
	}

	public static Identifier parse(String text) {
		int colon = text.indexOf(':');
		return colon < 1 ? withDefaultNamespace(text.substring(colon + 1))
				: new Identifier(text.substring(0, colon), text.substring(colon + 1));
	}

	public String getNamespace() {
		return namespace;
	}

	public String getPath() {
		return path;
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
