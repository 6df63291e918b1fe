// Stand-in for DataFixerUpper's MapCodec: reads and writes values inside a JSON object.
package com.mojang.serialization;

import java.util.function.Function;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.mojang.serialization.codecs.RecordCodecBuilder;

public abstract class MapCodec<A> {
    public abstract A decode(JsonObject object);

    public abstract void encode(A value, JsonObject object);

    static <A> MapCodec<A> of(String name, Codec<A> codec) {
        return new MapCodec<>() {
            @Override
            public A decode(JsonObject object) {
                JsonElement json = object.get(name);
                // A missing key throws here, where DataFixerUpper would give an error DataResult
                // naming the absent key.
                if (json == null) {
                    throw new IllegalStateException("No key " + name + " in " + object);
                }
                return codec.decode(json);
            }

            @Override
            public void encode(A value, JsonObject object) {
                object.add(name, codec.encode(value));
            }
        };
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }

    public Codec<A> codec() {
        return Codec.of(value -> {
            JsonObject object = new JsonObject();
            encode(value, object);
            return object;
        }, json -> {
            if (!json.isJsonObject()) {
                throw new IllegalStateException("Not a map: " + json);
            }
            return decode(json.getAsJsonObject());
        });
    }
}
