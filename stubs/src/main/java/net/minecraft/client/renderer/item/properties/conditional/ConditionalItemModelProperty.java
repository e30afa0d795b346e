// Stand-in for the game's ConditionalItemModelProperty (a true/false property of an item for item models): only named here.
package net.minecraft.client.renderer.item.properties.conditional;

public interface ConditionalItemModelProperty {
}
