// Stand-in for the game's SpatialAttributeInterpolator: only passed around by the mod.
package net.minecraft.world.attribute;

public class SpatialAttributeInterpolator {
}
