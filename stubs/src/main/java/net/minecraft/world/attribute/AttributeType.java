// Stand-in for the game's AttributeType: how an attribute value is serialized and which modifiers apply to it.
package net.minecraft.world.attribute;

import com.mojang.serialization.Codec;
import java.util.Map;
import net.minecraft.world.attribute.modifier.AttributeModifier;

public record AttributeType<Value>(
    Codec<Value> valueCodec,
    Map<AttributeModifier.OperationId, AttributeModifier<Value, ?>> modifierLibrary,
    Codec<AttributeModifier<Value, ?>> modifierCodec
) {
}
