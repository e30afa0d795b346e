// Stand-in for DataFixerUpper's MapLike (com.mojang:datafixerupper is not served).
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import java.util.stream.Stream;

public interface MapLike<T> {
    T get(String key);

    Stream<Pair<T, T>> entries();
}
