// Stand-in for DataFixerUpper's Either (com.mojang:datafixerupper is not served): a value of one of two types.
package com.mojang.datafixers.util;

import java.util.function.Function;

public abstract class Either<L, R> {
    private Either() {
    }

    public abstract <T> T map(Function<? super L, ? extends T> left, Function<? super R, ? extends T> right);

    /**
     * Lefts holding equal values are unequal in this stub, unlike DataFixerUpper, whose Left
     * compares its value.
     */
    public static <L, R> Either<L, R> left(L value) {
        return new Either<>() {
            @Override
            public <T> T map(Function<? super L, ? extends T> left, Function<? super R, ? extends T> right) {
                return left.apply(value);
            }
        };
    }

    public static <L, R> Either<L, R> right(R value) {
        return new Either<>() {
            @Override
            public <T> T map(Function<? super L, ? extends T> left, Function<? super R, ? extends T> right) {
                return right.apply(value);
            }
        };
    }

    public static <U> U unwrap(Either<? extends U, ? extends U> either) {
        return either.map(Function.identity(), Function.identity());
    }
}
