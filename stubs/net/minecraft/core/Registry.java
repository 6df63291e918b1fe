// Stand-in for Minecraft's Registry: ids to values in insertion order; data registries load missing ids on demand.
package net.minecraft.core;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Function<ResourceLocation, T> loader;

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this(key, null);
    }

    // loader: returns the value for an id not registered yet, or null (data-driven registries)
    public Registry(ResourceKey<? extends Registry<T>> key, Function<ResourceLocation, T> loader) {
        this.key = key;
        this.loader = loader;
    }

    public static <T> T register(Registry<? super T> registry, ResourceLocation id, T value) {
        registry.register(id, value);
        return value;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    /**
     * Registration is never refused for being frozen, unlike Minecraft's registries, which throw
     * once frozen.
     */
    public synchronized Holder.Reference<T> register(ResourceLocation id, T value) {
        if (byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration of " + id + " in " + key.location());
        }
        if (byValue.containsKey(value)) {
            throw new IllegalStateException("Value registered twice in " + key.location() + ": " + id + " and " + byValue.get(value).key().location());
        }
        Holder.Reference<T> holder = new Holder.Reference<>(ResourceKey.create(key, id), value);
        byId.put(id, holder);
        byValue.put(value, holder);
        return holder;
    }

    public synchronized Optional<Holder.Reference<T>> getHolder(ResourceLocation id) {
        Holder.Reference<T> holder = byId.get(id);
        // The loader fills ids in lazily on lookup, so keySet, holders and containsKey miss them
        // until then; Minecraft loads a data registry's entries all at once.
        if (holder == null && loader != null) {
            T loaded = loader.apply(id);
            if (loaded != null) {
                holder = register(id, loaded);
            }
        }
        return Optional.ofNullable(holder);
    }

    public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> resourceKey) {
        return getHolder(resourceKey.location());
    }

    public T get(ResourceLocation id) {
        return getHolder(id).map(Holder.Reference::value).orElse(null);
    }

    public ResourceLocation getKey(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder == null ? null : holder.key().location();
    }

    public boolean containsKey(ResourceLocation id) {
        return byId.containsKey(id);
    }

    public Set<ResourceLocation> keySet() {
        return Collections.unmodifiableSet(byId.keySet());
    }

    public Stream<Holder.Reference<T>> holders() {
        return byId.values().stream();
    }

    @Override
    public Iterator<T> iterator() {
        return holders().map(Holder.Reference::value).iterator();
    }

    public HolderLookup<T> asLookup() {
        return this::getHolder;
    }

    @Override
    public String toString() {
        return "Registry[" + key.location() + "]";
    }
}
