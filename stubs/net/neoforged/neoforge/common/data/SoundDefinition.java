// Stand-in for NeoForge's SoundDefinition: one entry of sounds.json (its sound files and subtitle).
package net.neoforged.neoforge.common.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public final class SoundDefinition {
    private final List<Sound> sounds = new ArrayList<>();
    @Nullable
    private String subtitle;

    private SoundDefinition() {
    }

    public static SoundDefinition definition() {
        return new SoundDefinition();
    }

    public SoundDefinition subtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public SoundDefinition with(Sound... sounds) {
        this.sounds.addAll(List.of(sounds));
        return this;
    }

    public JsonObject serialize() {
        JsonObject json = new JsonObject();
        JsonArray array = new JsonArray();
        // Each sound is written as its bare name; this stub's Sound has no volume, pitch or
        // weight, which NeoForge's Sound can carry.
        sounds.forEach(sound -> array.add(sound.name.toString()));
        json.add("sounds", array);
        if (subtitle != null) {
            json.addProperty("subtitle", subtitle);
        }
        return json;
    }

    public static final class Sound {
        private final ResourceLocation name;

        private Sound(ResourceLocation name) {
            this.name = name;
        }

        public static Sound sound(ResourceLocation name) {
            return new Sound(name);
        }
    }
}
