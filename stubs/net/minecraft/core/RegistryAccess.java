// Stand-in for Minecraft's RegistryAccess: the built-in registries plus the data-driven ones read from the classpath.
package net.minecraft.core;

import java.util.Optional;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ClasspathData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;

public interface RegistryAccess extends HolderLookup.Provider {
    // damage types come from data/<ns>/damage_type/<path>.json; code may also register some up front
    Registry<DamageType> DAMAGE_TYPES = new Registry<>(Registries.DAMAGE_TYPE, id -> {
        JsonElement json = ClasspathData.readJson("data/" + id.getNamespace() + "/damage_type/" + id.getPath() + ".json");
        if (json == null) {
            return null;
        }
        JsonObject object = json.getAsJsonObject();
        // Only message_id and exhaustion are read; Minecraft's damage type format also requires
        // scaling and reads effects and death_message_type.
        return new DamageType(object.get("message_id").getAsString(), object.get("exhaustion").getAsFloat());
    });
    RegistryAccess INSTANCE = new RegistryAccess() {
    };

    @SuppressWarnings("unchecked")
    default <T> Optional<Registry<T>> registry(ResourceKey<? extends Registry<T>> key) {
        if (key.equals(Registries.DAMAGE_TYPE)) {
            return Optional.of((Registry<T>) DAMAGE_TYPES);
        }
        return Optional.ofNullable(BuiltInRegistries.byKey(key));
    }

    @Override
    default <T> Optional<HolderLookup<T>> lookup(ResourceKey<? extends Registry<T>> key) {
        return registry(key).map(Registry::asLookup);
    }
}
