// Stand-in for DataFixerUpper's RecordBuilder (com.mojang:datafixerupper is not served): collects the
// fields of one map, keeping the first error.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import java.util.ArrayList;
import java.util.List;

public final class RecordBuilder<T> {
    private final DynamicOps<T> ops;
    private final List<Pair<T, T>> entries = new ArrayList<>();
    private DataResult<?> failure;

    public RecordBuilder(DynamicOps<T> ops) {
        this.ops = ops;
    }

    public RecordBuilder<T> add(String key, DataResult<T> value) {
        if (value.isError()) {
            // Only the first failed field's error is kept here, whereas DataFixerUpper's builders
            // join the messages of every failed field.
            failure = failure == null ? value : failure;
            return this;
        }
        entries.add(Pair.of(ops.createString(key), value.getOrThrow()));
        return this;
    }

    public DataResult<T> build(T prefix) {
        if (failure != null) {
            return DataResult.error(() -> failure.error().orElseThrow());
        }
        if (prefix == null || prefix.equals(ops.empty())) {
            return DataResult.success(ops.createMap(entries.stream()));
        }
        return ops.getMap(prefix).map(map -> ops.createMap(java.util.stream.Stream.concat(map.entries(), entries.stream())));
    }
}
