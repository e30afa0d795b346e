// Stand-in for the game's ItemTintSource (computes a tint colour for an item): only named here.
package net.minecraft.client.color.item;

public interface ItemTintSource {
}
