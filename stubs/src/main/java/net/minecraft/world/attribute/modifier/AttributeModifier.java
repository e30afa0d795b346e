// Stand-in for the game's AttributeModifier: an operation combining an attribute value with an argument, and the
// operations each kind of value offers.
package net.minecraft.world.attribute.modifier;

import com.mojang.serialization.Codec;
import java.util.Map;
import java.util.function.BinaryOperator;
import java.util.function.IntBinaryOperator;
import net.minecraft.util.ARGB;
import net.minecraft.world.attribute.EnvironmentAttribute;

public interface AttributeModifier<Subject, Argument> {
    Subject apply(Subject subject, Argument argument);

    Codec<Argument> argumentCodec(EnvironmentAttribute<Subject> attribute);

    // Serialized in lower case.
    enum OperationId {
        OVERRIDE, ADD, MULTIPLY
    }

    Map<OperationId, AttributeModifier<Float, ?>> FLOAT_LIBRARY = Map.of(
        OperationId.OVERRIDE, of((Float a, Float b) -> b),
        OperationId.ADD, of((Float a, Float b) -> a + b),
        OperationId.MULTIPLY, of((Float a, Float b) -> a * b)
    );

    Map<OperationId, AttributeModifier<Integer, ?>> INTEGER_LIBRARY = Map.of(
        OperationId.OVERRIDE, of((Integer a, Integer b) -> b),
        OperationId.ADD, of((Integer a, Integer b) -> a + b),
        OperationId.MULTIPLY, of((Integer a, Integer b) -> a * b)
    );

    Map<OperationId, AttributeModifier<Integer, ?>> RGB_COLOR_LIBRARY = colorLibrary(false);

    Map<OperationId, AttributeModifier<Integer, ?>> ARGB_COLOR_LIBRARY = colorLibrary(true);

    // Every modifier here takes an argument of the attribute's own value type.
    private static <T> AttributeModifier<T, T> of(BinaryOperator<T> operation) {
        return new AttributeModifier<>() {
            @Override
            public T apply(T subject, T argument) {
                return operation.apply(subject, argument);
            }

            @Override
            public Codec<T> argumentCodec(EnvironmentAttribute<T> attribute) {
                return attribute.type().valueCodec();
            }
        };
    }

    // Adds (clamped to 255) or multiplies (as fractions of 255) each channel; RGB colours keep the subject's alpha.
    private static Map<OperationId, AttributeModifier<Integer, ?>> colorLibrary(boolean withAlpha) {
        return Map.of(
            OperationId.OVERRIDE, of((Integer a, Integer b) -> b),
            OperationId.ADD, perChannel((a, b) -> Math.min(255, a + b), withAlpha),
            OperationId.MULTIPLY, perChannel((a, b) -> a * b / 255, withAlpha)
        );
    }

    private static AttributeModifier<Integer, Integer> perChannel(IntBinaryOperator operation, boolean withAlpha) {
        return of((a, b) -> ARGB.color(
            withAlpha ? operation.applyAsInt(ARGB.alpha(a), ARGB.alpha(b)) : ARGB.alpha(a),
            operation.applyAsInt(ARGB.red(a), ARGB.red(b)),
            operation.applyAsInt(ARGB.green(a), ARGB.green(b)),
            operation.applyAsInt(ARGB.blue(a), ARGB.blue(b))
        ));
    }
}
