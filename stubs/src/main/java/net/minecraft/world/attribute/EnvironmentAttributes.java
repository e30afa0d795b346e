// Stand-in for the game's EnvironmentAttributes: a few of the environment attributes.
package net.minecraft.world.attribute;

import net.minecraft.resources.Identifier;

public final class EnvironmentAttributes {
    public static final EnvironmentAttribute<Integer> SKY_COLOR = create("sky_color", AttributeTypes.RGB_COLOR, 0);
    public static final EnvironmentAttribute<Integer> FOG_COLOR = create("fog_color", AttributeTypes.RGB_COLOR, 0);
    public static final EnvironmentAttribute<Float> CLOUD_HEIGHT = create("cloud_height", AttributeTypes.FLOAT, 0F);
    public static final EnvironmentAttribute<Integer> SKY_LIGHT_LEVEL = create("sky_light_level", AttributeTypes.INTEGER, 15);
    public static final EnvironmentAttribute<Boolean> WATER_EVAPORATES = create("water_evaporates", AttributeTypes.BOOLEAN, false);

    private static <V> EnvironmentAttribute<V> create(String name, AttributeType<V> type, V defaultValue) {
        return new EnvironmentAttribute<>(Identifier.withDefaultNamespace(name), type, defaultValue);
    }
}
