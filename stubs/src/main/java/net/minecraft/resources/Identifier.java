// Stand-in for Minecraft's Identifier: only what this mod calls, with plain behaviour.
package net.minecraft.resources;

import com.mojang.serialization.Codec;

import java.util.Objects;

public final class Identifier implements Comparable<Identifier> {
	public static final String DEFAULT_NAMESPACE = "minecraft";
	public static final Codec<Identifier> CODEC = Codec.of(json -> parse(json.getAsString()));

	private final String namespace;
	private final String path;

	private Identifier(String namespace, String path) {
		if (!valid(namespace, false) || !valid(path, true)) {
			throw new IllegalArgumentException("Non [a-z0-9_.-] character in identifier: " + namespace + ":" + path);
		}
		this.namespace = namespace;
		this.path = path;
	}

	private static boolean valid(String s, boolean path) {
		if (s.isEmpty() && !path) return false;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			boolean ok = (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || c == '_' || c == '-' || c == '.'
					|| (path && c == '/');
			if (!ok) return false;
		}
		return true;
	}

	public static Identifier fromNamespaceAndPath(String namespace, String path) {
		return new Identifier(namespace, path);
	}

	public static Identifier withDefaultNamespace(String path) {
		return new Identifier(DEFAULT_NAMESPACE, path);
	}

	public static Identifier parse(String text) {
		int colon = text.indexOf(':');
		if (colon < 0) return new Identifier(DEFAULT_NAMESPACE, text);
		String ns = colon == 0 ? DEFAULT_NAMESPACE : text.substring(0, colon);
		return new Identifier(ns, text.substring(colon + 1));
	}

	public String getNamespace() {
		return namespace;
	}

	public String getPath() {
		return path;
	}

	public Identifier withPath(String newPath) {
		return new Identifier(namespace, newPath);
	}

	public Identifier withPrefix(String prefix) {
		return new Identifier(namespace, prefix + path);
	}

	public Identifier withSuffix(String suffix) {
		return new Identifier(namespace, path + suffix);
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Identifier other && namespace.equals(other.namespace) && path.equals(other.path);
	}

	@Override
	public int hashCode() {
		return Objects.hash(namespace, path);
	}

	@Override
	public int compareTo(Identifier o) {
		int c = path.compareTo(o.path);
		return c != 0 ? c : namespace.compareTo(o.namespace);
	}
}
