// Stand-in for the game's EnvironmentAttributes: a few of the environment attributes.
package net.minecraft.world.attribute;

public final class EnvironmentAttributes {
    public static final EnvironmentAttribute<Integer> SKY_COLOR = new EnvironmentAttribute<>(AttributeTypes.RGB_COLOR);
    public static final EnvironmentAttribute<Float> CLOUD_HEIGHT = new EnvironmentAttribute<>(AttributeTypes.FLOAT);
}
