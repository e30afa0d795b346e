/*
 * After the game registers its numeric range-select properties, posts the event that
 * ItemProperties handles to add its four numeric properties to the same ID_MAPPER.
 */
package me.taldenor.catharsis.mixins.bootstrap;

import me.taldenor.catharsis.events.BootstrapNumericPropertiesEvent;
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperties;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(RangeSelectItemModelProperties.class)
public abstract class RangeSelectItemModelPropertiesMixin {
    @Inject(method = "bootstrap", at = @At("TAIL"))
    private static void catharsis$bootstrap(CallbackInfo ci) {
        // Running at TAIL means the game's own numeric properties are already in the mapper.
        new BootstrapNumericPropertiesEvent(RangeSelectItemModelProperties.ID_MAPPER::put).post();
    }
}
