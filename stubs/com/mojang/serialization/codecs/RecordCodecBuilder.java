// Stand-in for DataFixerUpper's RecordCodecBuilder: builds an object codec from named fields and a constructor.
package com.mojang.serialization.codecs;

import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

import com.google.gson.JsonObject;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) {
        this.field = field;
        this.getter = getter;
    }

    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        return builder.apply(new Instance<>()).field.codec();
    }

    public static final class Instance<O> {
        /**
         * Only one- and two-field groups exist in this stub, while DataFixerUpper's Instance.group
         * accepts many more fields.
         */
        public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> f1) {
            return new P1<>(List.of(f1));
        }

        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
            return new P2<>(List.of(f1, f2));
        }

    }

    // The grouped fields; apply's constructor gets their decoded values in group order.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static class Group<O> {
        private final List<RecordCodecBuilder<O, ?>> fields;

        Group(List<RecordCodecBuilder<O, ?>> fields) {
            this.fields = fields;
        }

        RecordCodecBuilder<O, O> build(Function<Object[], O> constructor) {
            MapCodec<O> codec = new MapCodec<>() {
                @Override
                public O decode(JsonObject object) {
                    Object[] values = new Object[fields.size()];
                    for (int i = 0; i < values.length; i++) {
                        values[i] = fields.get(i).field.decode(object);
                    }
                    return constructor.apply(values);
                }

                @Override
                public void encode(O value, JsonObject object) {
                    for (RecordCodecBuilder field : fields) {
                        field.field.encode(field.getter.apply(value), object);
                    }
                }
            };
            return new RecordCodecBuilder<>(codec, Function.identity());
        }
    }

    @SuppressWarnings("unchecked")
    public static final class P1<O, F1> extends Group<O> {
        P1(List<RecordCodecBuilder<O, ?>> fields) {
            super(fields);
        }

        /**
         * The instance argument is ignored here, since build alone produces the codec.
         */
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<F1, O> f) {
            return build(v -> f.apply((F1) v[0]));
        }
    }

    @SuppressWarnings("unchecked")
    public static final class P2<O, F1, F2> extends Group<O> {
        P2(List<RecordCodecBuilder<O, ?>> fields) {
            super(fields);
        }

        public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<F1, F2, O> f) {
            return build(v -> f.apply((F1) v[0], (F2) v[1]));
        }
    }
}
