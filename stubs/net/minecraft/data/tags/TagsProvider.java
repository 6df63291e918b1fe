// Stand-in for Minecraft's TagsProvider: collects tag entries in addTags and writes data/<ns>/tags/<registry>/<path>.json.
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public abstract class TagsProvider<T> implements DataProvider {
    protected final PackOutput.PathProvider pathProvider;
    protected final ResourceKey<? extends Registry<T>> registryKey;
    protected final String modId;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final Map<ResourceLocation, TagAppender<T>> builders = new LinkedHashMap<>();
    private final CompletableFuture<TagLookup<T>> contents = new CompletableFuture<>();

    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey,
                           CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, @Nullable ExistingFileHelper existingFileHelper) {
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "tags/" + registryKey.location().getPath());
        this.registryKey = registryKey;
        this.lookupProvider = lookupProvider;
        this.modId = modId;
    }

    protected abstract void addTags(HolderLookup.Provider provider);

    protected TagAppender<T> tag(TagKey<T> tag) {
        return builders.computeIfAbsent(tag.location(), id -> new TagAppender<>(BuiltInRegistries.byKey(registryKey)));
    }

    public CompletableFuture<TagLookup<T>> contentsGetter() {
        return contents;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        builders.clear();
        addTags(lookupProvider.join());
        contents.complete(tag -> builders.containsKey(tag.location()));
        Map<Path, JsonObject> files = new LinkedHashMap<>();
        builders.forEach((id, appender) -> {
            JsonArray values = new JsonArray();
            appender.entries.forEach(values::add);
            JsonObject json = new JsonObject();
            json.add("values", values);
            files.put(pathProvider.json(id), json);
        });
        return DataProvider.saveAll(output, files);
    }

    @Override
    public String getName() {
        return "Tags for " + registryKey.location() + " mod id " + modId;
    }

    @FunctionalInterface
    public interface TagLookup<T> {
        boolean contains(TagKey<T> tag);
    }

    public static class TagAppender<T> {
        private final Registry<T> registry;
        private final List<String> entries = new ArrayList<>();

        protected TagAppender(Registry<T> registry) {
            this.registry = registry;
        }

        /**
         * Takes the value and fails at once if it is unregistered, where Minecraft's appender
         * takes a ResourceKey and checks for missing entries when the provider runs.
         */
        public TagAppender<T> add(T value) {
            ResourceLocation id = registry.getKey(value);
            if (id == null) {
                throw new IllegalArgumentException("Tag entry " + value + " is not registered in " + registry.key().location());
            }
            entries.add(id.toString());
            return this;
        }
    }
}
