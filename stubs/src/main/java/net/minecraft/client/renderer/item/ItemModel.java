// Stand-in for the game's ItemModel: only the unbaked form is named.
package net.minecraft.client.renderer.item;

public interface ItemModel {
    interface Unbaked {
    }
}
