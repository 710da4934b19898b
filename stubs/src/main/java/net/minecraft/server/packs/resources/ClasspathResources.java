// Host helper of the stand-in: reads data/ and assets/ files from the classpath (directories and jars).
package net.minecraft.server.packs.resources;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.resources.Identifier;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.stream.Stream;

public final class ClasspathResources {
	private static List<URL> find(String name) {
		try {
			return Collections.list(Thread.currentThread().getContextClassLoader().getResources(name));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static Map<Identifier, JsonElement> listJson(String root, String directory) {
		Map<Identifier, JsonElement> result = new TreeMap<>((a, b) -> a.toString().compareTo(b.toString()));
		for (String name : listNames(root)) {
			String[] parts = name.split("/", 3);
			String prefix = directory + "/";
			if (parts.length < 3 || !parts[2].startsWith(prefix) || !name.endsWith(".json")) continue;
			String path = parts[2].substring(prefix.length(), parts[2].length() - 5);
			result.putIfAbsent(Identifier.fromNamespaceAndPath(parts[1], path), readAll(name).get(0));
		}
		return result;
	}

	public static boolean exists(String root, Identifier file) {
		return !find(root + "/" + file.getNamespace() + "/" + file.getPath()).isEmpty();
	}

	public static List<JsonElement> readAll(String root, Identifier file) {
		return readAll(root + "/" + file.getNamespace() + "/" + file.getPath());
	}

	public static List<JsonElement> readAll(String name) {
		List<JsonElement> all = new ArrayList<>();
		for (URL url : find(name)) {
			try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
				all.add(JsonParser.parseReader(reader));
			} catch (IOException e) {
				throw new UncheckedIOException("Could not read " + url, e);
			}
		}
		return all;
	}

	public static Set<String> listNames(String root) {
		Set<String> names = new LinkedHashSet<>();
		for (URL url : find(root)) {
			try {
				if (url.openConnection() instanceof JarURLConnection jar) {
					for (JarEntry entry : Collections.list(jar.getJarFile().entries())) {
						if (!entry.isDirectory() && entry.getName().startsWith(root + "/")) names.add(entry.getName());
					}
				} else {
					Path base = Paths.get(url.toURI()).getParent();
					try (Stream<Path> files = Files.walk(base.resolve(root))) {
						files.filter(Files::isRegularFile)
								.forEach(p -> names.add(base.relativize(p).toString().replace('\\', '/')));
					}
				}
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			} catch (URISyntaxException e) {
				throw new IllegalStateException(e);
			}
		}
		return names;
	}
}
