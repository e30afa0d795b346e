/*
 * After the game registers its select item-model properties, posts an event that lets handlers add
 * more to SelectItemModelProperties.ID_MAPPER.
 */
package me.taldenor.catharsis.mixins.bootstrap;

import me.taldenor.catharsis.events.BootstrapSelectPropertiesEvent;
import net.minecraft.client.renderer.item.properties.select.SelectItemModelProperties;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SelectItemModelProperties.class)
public abstract class SelectItemModelPropertiesMixin {
    @Inject(method = "bootstrap", at = @At("TAIL"))
    private static void catharsis$bootstrap(CallbackInfo ci) {
        // Handlers register through ID_MAPPER::put, after the game's own entries are in place.
        new BootstrapSelectPropertiesEvent(SelectItemModelProperties.ID_MAPPER::put).post();
    }
}
