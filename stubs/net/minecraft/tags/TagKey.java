// Stand-in for Minecraft's TagKey: a named set of registry ids, read once from data/<ns>/tags/<registry>/<path>.json.
package net.minecraft.tags;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.Registry;
import net.minecraft.resources.ClasspathData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
    private static final Map<TagKey<?>, Set<ResourceLocation>> LOADED = new ConcurrentHashMap<>();

    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    public boolean contains(ResourceLocation id) {
        return values().contains(id);
    }

    // The member ids, nested tags expanded; a tag with no file is empty.
    public Set<ResourceLocation> values() {
        return LOADED.computeIfAbsent(this, tag -> Set.copyOf(load(new HashSet<>())));
    }

    private Set<ResourceLocation> load(Set<ResourceLocation> visiting) {
        Set<ResourceLocation> result = new HashSet<>();
        if (!visiting.add(location)) {
            throw new IllegalStateException("Tag " + location + " includes itself");
        }
        String path = "data/" + location.getNamespace() + "/tags/" + registry.location().getPath() + "/" + location.getPath() + ".json";
        for (JsonElement file : ClasspathData.readAllJson(path)) {
            JsonObject object = file.getAsJsonObject();
            if (object.has("replace") && object.get("replace").getAsBoolean()) {
                result.clear();
            }
            for (JsonElement entry : object.getAsJsonArray("values")) {
                // A "required" flag is ignored and ids aren't checked against any registry, unlike
                // Minecraft, whose tag loading skips missing optional entries and fails on missing
                // required ones.
                String id = entry.isJsonObject() ? entry.getAsJsonObject().get("id").getAsString() : entry.getAsString();
                if (id.startsWith("#")) {
                    result.addAll(new TagKey<T>(registry, ResourceLocation.parse(id.substring(1))).load(visiting));
                } else {
                    result.add(ResourceLocation.parse(id));
                }
            }
        }
        visiting.remove(location);
        return result;
    }

    @Override
    public String toString() {
        return "TagKey[" + registry.location() + " / " + location + "]";
    }
}
