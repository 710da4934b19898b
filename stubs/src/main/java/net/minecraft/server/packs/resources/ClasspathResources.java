// Host helper of the stand-in: reads data/ and assets/ files from the classpath (directories and jars).
package net.minecraft.server.packs.resources;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.resources.Identifier;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

public final class ClasspathResources {
	private ClasspathResources() {}

	private static ClassLoader loader() {
		ClassLoader context = Thread.currentThread().getContextClassLoader();
		return context != null ? context : ClasspathResources.class.getClassLoader();
	}

	public static Map<Identifier, JsonElement> listJson(String root, String directory) {
		Map<Identifier, JsonElement> result = new TreeMap<>(
				(a, b) -> a.toString().compareTo(b.toString()));
		for (String name : listNames(root)) {
			String rest = name.substring(root.length() + 1);
			int slash = rest.indexOf('/');
			if (slash <= 0 || !name.endsWith(".json")) continue;
			String ns = rest.substring(0, slash);
			String inNs = rest.substring(slash + 1);
			if (!inNs.startsWith(directory + "/")) continue;
			String path = inNs.substring(directory.length() + 1, inNs.length() - ".json".length());
			Identifier id;
			try {
				id = Identifier.fromNamespaceAndPath(ns, path);
			} catch (IllegalArgumentException e) {
				continue;
			}
			if (result.containsKey(id)) continue;
			URL url = loader().getResource(name);
			if (url != null) result.put(id, readJson(url));
		}
		return result;
	}

	public static boolean exists(String root, Identifier file) {
		return loader().getResource(root + "/" + file.getNamespace() + "/" + file.getPath()) != null;
	}

	public static List<JsonElement> readAll(String root, Identifier file) {
		List<JsonElement> all = new ArrayList<>();
		try {
			Enumeration<URL> urls = loader().getResources(root + "/" + file.getNamespace() + "/" + file.getPath());
			for (URL url : Collections.list(urls)) all.add(readJson(url));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return all;
	}

	public static List<JsonElement> readAll(String name) {
		List<JsonElement> all = new ArrayList<>();
		try {
			for (URL url : Collections.list(loader().getResources(name))) all.add(readJson(url));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return all;
	}

	public static Set<String> listNames(String root) {
		Set<String> names = new LinkedHashSet<>();
		Set<String> seenLocations = new LinkedHashSet<>();
		try {
			for (URL url : Collections.list(loader().getResources(root))) {
				if ("file".equals(url.getProtocol())) {
					Path dir = Paths.get(url.toURI());
					if (seenLocations.add(dir.getParent().toString())) walk(dir.getParent(), root, names);
				} else if ("jar".equals(url.getProtocol())) {
					URLConnection connection = url.openConnection();
					if (connection instanceof JarURLConnection jar) {
						File file = new File(jar.getJarFileURL().toURI());
						if (seenLocations.add(file.getPath())) scanJar(file, root, names);
					}
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		String classPath = System.getProperty("java.class.path", "");
		for (String entry : classPath.split(File.pathSeparator)) {
			if (entry.isEmpty()) continue;
			File file = new File(entry);
			if (!seenLocations.add(file.getPath())) continue;
			if (file.isDirectory()) {
				walk(file.toPath(), root, names);
			} else if (file.isFile() && entry.endsWith(".jar")) {
				scanJar(file, root, names);
			}
		}
		return names;
	}

	private static void walk(Path base, String root, Set<String> names) {
		Path dir = base.resolve(root);
		if (!Files.isDirectory(dir)) return;
		try (Stream<Path> files = Files.walk(dir)) {
			files.filter(Files::isRegularFile)
					.forEach(p -> names.add(base.relativize(p).toString().replace(File.separatorChar, '/')));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static void scanJar(File file, String root, Set<String> names) {
		try (JarFile jar = new JarFile(file)) {
			for (JarEntry entry : Collections.list(jar.entries())) {
				if (!entry.isDirectory() && entry.getName().startsWith(root + "/")) names.add(entry.getName());
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static JsonElement readJson(URL url) {
		try {
			URLConnection connection = url.openConnection();
			connection.setUseCaches(false);
			try (InputStream in = connection.getInputStream();
				 Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
				return JsonParser.parseReader(reader);
			}
		} catch (IOException e) {
			throw new UncheckedIOException("Could not read " + url, e);
		} catch (RuntimeException e) {
			throw new IllegalStateException("Bad JSON in " + url + ": " + e.getMessage(), e);
		}
	}
}
