// Stand-in for NeoForge's SoundDefinitionsProvider: collects sound definitions and writes assets/<modid>/sounds.json.
package net.neoforged.neoforge.common.data;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public abstract class SoundDefinitionsProvider implements DataProvider {
    private final PackOutput output;
    private final String modId;
    private final Map<String, SoundDefinition> sounds = new LinkedHashMap<>();

    /**
     * The helper is ignored here, so nothing checks the sound files; NeoForge's provider uses it
     * to confirm each referenced file exists.
     */
    protected SoundDefinitionsProvider(PackOutput output, String modId, ExistingFileHelper helper) {
        this.output = output;
        this.modId = modId;
    }

    public abstract void registerSounds();

    protected static SoundDefinition.Sound sound(ResourceLocation name) {
        return SoundDefinition.Sound.sound(name);
    }

    protected void add(Supplier<SoundEvent> soundEvent, SoundDefinition definition) {
        ResourceLocation id = soundEvent.get().getLocation();
        String name = id.getNamespace().equals(modId) ? id.getPath() : id.toString();
        if (sounds.putIfAbsent(name, definition) != null) {
            throw new IllegalStateException("Sound event " + id + " already exists");
        }
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        sounds.clear();
        registerSounds();
        JsonObject json = new JsonObject();
        sounds.forEach((name, definition) -> json.add(name, definition.serialize()));
        return DataProvider.saveStable(cache, json, output.getOutputFolder(PackOutput.Target.RESOURCE_PACK).resolve(modId).resolve("sounds.json"));
    }

    @Override
    public String getName() {
        return "Sound Definitions";
    }
}
