// Stand-in for the game's EnvironmentAttribute: a value of the environment (sky colour, fog...); only its type is kept.
package net.minecraft.world.attribute;

public record EnvironmentAttribute<Value>(AttributeType<Value> type) {
}
