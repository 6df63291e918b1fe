// Stand-in for DataFixerUpper's Codec: converts a value to and from a Gson JsonElement (bad input throws).
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public interface Codec<A> {
    /**
     * Values map straight to and from a Gson JsonElement here, whereas DataFixerUpper's codecs
     * work through a DynamicOps and report failure as an error DataResult instead of throwing.
     */
    JsonElement encode(A value);

    A decode(JsonElement json);

    static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
        return new Codec<>() {
            @Override
            public JsonElement encode(A value) {
                return encoder.apply(value);
            }

            @Override
            public A decode(JsonElement json) {
                return decoder.apply(json);
            }
        };
    }

    private static JsonPrimitive primitive(JsonElement json, boolean number) {
        if (json instanceof JsonPrimitive p && (number ? p.isNumber() : p.isBoolean())) {
            return p;
        }
        throw new IllegalStateException("Not a " + (number ? "number" : "boolean") + ": " + json);
    }

    Codec<Boolean> BOOL = of(JsonPrimitive::new, json -> primitive(json, false).getAsBoolean());
    Codec<Integer> INT = of(JsonPrimitive::new, json -> primitive(json, true).getAsInt());
    Codec<Float> FLOAT = of(JsonPrimitive::new, json -> primitive(json, true).getAsFloat());
    Codec<Double> DOUBLE = of(JsonPrimitive::new, json -> primitive(json, true).getAsDouble());
    Codec<String> STRING = of(JsonPrimitive::new, json -> {
        if (json instanceof JsonPrimitive p && p.isString()) {
            return p.getAsString();
        }
        throw new IllegalStateException("Not a string: " + json);
    });

    default Codec<List<A>> listOf() {
        return of(list -> {
            JsonArray array = new JsonArray();
            list.forEach(value -> array.add(encode(value)));
            return array;
        }, json -> {
            if (!json.isJsonArray()) {
                throw new IllegalStateException("Not a list: " + json);
            }
            List<A> list = new ArrayList<>();
            json.getAsJsonArray().forEach(element -> list.add(decode(element)));
            return list;
        });
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return of(value -> encode(from.apply(value)), json -> to.apply(decode(json)));
    }

    default MapCodec<A> fieldOf(String name) {
        return MapCodec.of(name, this);
    }
}
