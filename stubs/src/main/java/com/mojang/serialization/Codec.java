// Stand-in for DataFixerUpper's Codec: turns a value into plain Java data (numbers, strings, maps) and back.
package com.mojang.serialization;

import java.util.function.Function;

public interface Codec<A> {
    Codec<Integer> INT = of(a -> a, d -> ((Number) d).intValue());
    Codec<Long> LONG = of(a -> a, d -> ((Number) d).longValue());
    Codec<String> STRING = of(a -> a, d -> (String) d);

    Object encode(A value);

    /**
     * Wrong-typed data throws ClassCastException here; DataFixerUpper's codecs return an error
     * result instead.
     */
    A decode(Object data);

    static <A> Codec<A> of(Function<A, Object> encoder, Function<Object, A> decoder) {
        return new Codec<>() {
            public Object encode(A value) { return encoder.apply(value); }
            public A decode(Object data) { return decoder.apply(data); }
        };
    }

    default <B> Codec<B> xmap(Function<A, B> to, Function<B, A> from) {
        return of(b -> encode(from.apply(b)), d -> to.apply(decode(d)));
    }
}
