// Stand-in for the game's EnvironmentAttribute: a named value of the environment (sky colour, fog...) with a default.
package net.minecraft.world.attribute;

import net.minecraft.resources.Identifier;

public record EnvironmentAttribute<Value>(Identifier id, AttributeType<Value> type, Value defaultValue) {
}
