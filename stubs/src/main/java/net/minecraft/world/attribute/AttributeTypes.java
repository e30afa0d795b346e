// Stand-in for the game's AttributeTypes: the kinds of attribute values; a modifier is serialized as its operation id.
package net.minecraft.world.attribute;

import com.mojang.serialization.Codec;
import java.util.Locale;
import java.util.Map;
import net.minecraft.util.ExtraCodecs;
import net.minecraft.world.attribute.modifier.AttributeModifier;

public final class AttributeTypes {
    /**
     * Only two types exist in this stub; the game defines more, such as boolean ones.
     */
    public static final AttributeType<Float> FLOAT = create(Codec.FLOAT, AttributeModifier.FLOAT_LIBRARY);
    public static final AttributeType<Integer> RGB_COLOR = create(Codec.INT, AttributeModifier.RGB_COLOR_LIBRARY);

    private static <V> AttributeType<V> create(Codec<V> valueCodec, Map<AttributeModifier.OperationId, AttributeModifier<V, ?>> library) {
        ExtraCodecs.LateBoundIdMapper<String, AttributeModifier<V, ?>> ids = new ExtraCodecs.LateBoundIdMapper<>();
        library.forEach((id, modifier) -> ids.put(id.name().toLowerCase(Locale.ROOT), modifier));
        return new AttributeType<>(valueCodec, library, ids.codec(Codec.STRING));
    }
}
