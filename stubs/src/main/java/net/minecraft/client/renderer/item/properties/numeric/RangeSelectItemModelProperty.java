// Stand-in for the game's RangeSelectItemModelProperty: a numeric property of an item for item models.
package net.minecraft.client.renderer.item.properties.numeric;

import com.mojang.serialization.MapCodec;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import org.jetbrains.annotations.Nullable;

public interface RangeSelectItemModelProperty {
    float get(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity owner, int seed);

    MapCodec<? extends RangeSelectItemModelProperty> type();
}
