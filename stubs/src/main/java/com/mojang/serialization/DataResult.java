// Stand-in for DataFixerUpper's DataResult (com.mojang:datafixerupper is not served): a value, or an
// error message with an optional partial value.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

public final class DataResult<R> {
    private final Optional<R> value;
    private final Supplier<String> message;

    private DataResult(Optional<R> value, Supplier<String> message) {
        this.value = value;
        this.message = message;
    }

    public static <R> DataResult<R> success(R value) {
        return new DataResult<>(Optional.ofNullable(value), null);
    }

    public static <R> DataResult<R> error(Supplier<String> message) {
        return new DataResult<>(Optional.empty(), message);
    }

    public boolean isSuccess() {
        return message == null;
    }

    public boolean isError() {
        return message != null;
    }

    /**
     * Gives the message text here; DataFixerUpper's error() gives an object carrying it.
     */
    public Optional<String> error() {
        return Optional.ofNullable(message).map(Supplier::get);
    }

    public Optional<R> resultOrPartial() {
        return value;
    }

    public <T> DataResult<T> map(Function<? super R, ? extends T> function) {
        return new DataResult<>(value.map(function), message);
    }

    @SuppressWarnings("unchecked")
    public <T> DataResult<T> flatMap(Function<? super R, ? extends DataResult<T>> function) {
        // Errors skip the function and drop any partial; DataFixerUpper applies it to a partial.
        return isSuccess() ? function.apply(value.get()) : (DataResult<T>) error(message);
    }

    public DataResult<R> setPartial(R partial) {
        return isSuccess() ? this : new DataResult<>(Optional.ofNullable(partial), message);
    }

    public R getOrThrow() {
        if (isError()) {
            throw new IllegalStateException(message.get());
        }
        return value.orElse(null);
    }
}
