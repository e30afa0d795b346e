// Stand-in for the game's ItemModel: only the unbaked form's type is used.
package net.minecraft.client.renderer.item;

import com.mojang.serialization.MapCodec;

public interface ItemModel {
    interface Unbaked {
        MapCodec<? extends Unbaked> type();
    }
}
