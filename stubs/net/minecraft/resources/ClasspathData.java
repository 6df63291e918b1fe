// Stand-in for the host's resource loading (a helper, not a Minecraft class): reads the data and asset JSON files from the classpath.
package net.minecraft.resources;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public final class ClasspathData {
    private ClasspathData() {
    }

    private static ClassLoader loader() {
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        return cl != null ? cl : ClasspathData.class.getClassLoader();
    }

    // Every copy of the file on the classpath, in classpath order.
    public static List<JsonElement> readAllJson(String path) {
        List<JsonElement> result = new ArrayList<>();
        try {
            for (URL url : Collections.list(loader().getResources(path))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    result.add(JsonParser.parseReader(reader));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Could not read " + path, e);
        }
        return result;
    }

    public static JsonElement readJson(String path) {
        List<JsonElement> all = readAllJson(path);
        return all.isEmpty() ? null : all.get(0);
    }

    // The names of the directories directly under root ("assets" or "data") over the whole classpath.
    public static Set<String> namespaces(String root) {
        Set<String> names = new TreeSet<>();
        try {
            for (URL url : Collections.list(loader().getResources(root))) {
                if (url.getProtocol().equals("file")) {
                    File[] dirs = new File(url.toURI()).listFiles(File::isDirectory);
                    if (dirs != null) {
                        for (File dir : dirs) {
                            names.add(dir.getName());
                        }
                    }
                } else if (url.getProtocol().equals("jar")) {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String name = e.nextElement().getName();
                        if (name.startsWith(root + "/")) {
                            int end = name.indexOf('/', root.length() + 1);
                            if (end > root.length() + 1) {
                                names.add(name.substring(root.length() + 1, end));
                            }
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Could not list " + root, e);
        }
        return names;
    }
}
