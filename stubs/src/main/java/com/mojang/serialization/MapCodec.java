// Stand-in for DataFixerUpper's MapCodec: decodes a value from the fields of a map (a JSON object read as a map).
package com.mojang.serialization;

import java.util.Map;

public interface MapCodec<A> {
    A decode(Map<String, Object> fields);

    static <A> MapCodec<A> unit(A value) {
        return fields -> value;
    }
}
