// Stand-in for Minecraft's Language: en_us translations from every assets/<ns>/lang/en_us.json on the classpath.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;

import net.minecraft.resources.ClasspathData;

public final class Language {
    private static Language instance;

    private final Map<String, String> entries;

    private Language(Map<String, String> entries) {
        this.entries = entries;
    }

    /**
     * Built once on first use and never replaced, while Minecraft's instance can be swapped
     * through Language.inject.
     */
    public static synchronized Language getInstance() {
        if (instance == null) {
            Map<String, String> entries = new HashMap<>();
            for (String namespace : ClasspathData.namespaces("assets")) {
                for (JsonElement json : ClasspathData.readAllJson("assets/" + namespace + "/lang/en_us.json")) {
                    json.getAsJsonObject().entrySet().forEach(e -> entries.putIfAbsent(e.getKey(), e.getValue().getAsString()));
                }
            }
            instance = new Language(entries);
        }
        return instance;
    }

    public String getOrDefault(String key) {
        return entries.getOrDefault(key, key);
    }

}
