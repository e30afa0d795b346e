// Stand-in for the game's ItemTintSources: the tint source types by id; the mod registers its own in bootstrap.
package net.minecraft.client.color.item;

import com.mojang.serialization.MapCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.util.ExtraCodecs;

public class ItemTintSources {
    public static final ExtraCodecs.LateBoundIdMapper<Identifier, MapCodec<? extends ItemTintSource>> ID_MAPPER = new ExtraCodecs.LateBoundIdMapper<>();

    public static void bootstrap() {
    }
}
