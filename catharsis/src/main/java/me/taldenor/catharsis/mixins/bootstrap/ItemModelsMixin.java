/*
 * After the game registers its item model types, posts an event that lets handlers add more to
 * ItemModels.ID_MAPPER.
 */
package me.taldenor.catharsis.mixins.bootstrap;

import me.taldenor.catharsis.events.BootstrapItemModelsEvent;
import net.minecraft.client.renderer.item.ItemModels;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemModels.class)
public abstract class ItemModelsMixin {
    @Inject(method = "bootstrap", at = @At("TAIL"))
    private static void catharsis$bootstrap(CallbackInfo ci) {
        // Running at TAIL means the game's own entries are already in the mapper.
        new BootstrapItemModelsEvent(ItemModels.ID_MAPPER::put).post();
    }
}
