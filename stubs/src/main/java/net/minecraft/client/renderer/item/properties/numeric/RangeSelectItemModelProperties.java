// Stand-in for the game's RangeSelectItemModelProperties: the numeric property types by id; the mod registers its own in bootstrap.
package net.minecraft.client.renderer.item.properties.numeric;

import com.mojang.serialization.MapCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.util.ExtraCodecs;

public class RangeSelectItemModelProperties {
    public static final ExtraCodecs.LateBoundIdMapper<Identifier, MapCodec<? extends RangeSelectItemModelProperty>> ID_MAPPER = new ExtraCodecs.LateBoundIdMapper<>();

    public static void bootstrap() {
    }
}
