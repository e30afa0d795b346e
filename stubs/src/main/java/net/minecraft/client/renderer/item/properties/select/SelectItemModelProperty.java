// Stand-in for the game's SelectItemModelProperty: a property of an item whose value picks an item model.
package net.minecraft.client.renderer.item.properties.select;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import org.jetbrains.annotations.Nullable;

public interface SelectItemModelProperty<T> {
    @Nullable T get(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity entity, int seed, ItemDisplayContext displayContext);

    Type<? extends SelectItemModelProperty<T>, T> type();

    record Type<P extends SelectItemModelProperty<T>, T>(MapCodec<P> codec, Codec<T> valueCodec) {
    }
}
