// Stand-in for the game's ExtraCodecs: a lone-value-or-list codec and a codec of values looked up by id.
package net.minecraft.util;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ExtraCodecs {
    public static <E> Codec<List<E>> compactListCodec(Codec<E> codec) {
        return Codec.either(codec.listOf(), codec).xmap(
            either -> either.map(list -> list, List::of),
            list -> list.size() == 1 ? Either.right(list.get(0)) : Either.left(list)
        );
    }

    public static class LateBoundIdMapper<I, V> {
        private final Map<I, V> byId = new HashMap<>();
        private final Map<V, I> byValue = new HashMap<>();

        public LateBoundIdMapper<I, V> put(I id, V value) {
            // A value put under two ids is kept under both here, while the game's bimap refuses
            // the second id.
            byId.put(id, value);
            byValue.put(value, id);
            return this;
        }

        public Codec<V> codec(Codec<I> idCodec) {
            return idCodec.flatXmap(id -> lookup(byId, id, "Unknown id: "), value -> lookup(byValue, value, "No id for: "));
        }

        private static <K, R> DataResult<R> lookup(Map<K, R> map, K key, String error) {
            R found = map.get(key);
            return found != null ? DataResult.success(found) : DataResult.error(() -> error + key);
        }
    }
}
