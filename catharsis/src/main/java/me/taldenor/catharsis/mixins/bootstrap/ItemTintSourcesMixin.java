/*
 * After the game registers its item tint sources, posts an event that lets handlers add more to
 * ItemTintSources.ID_MAPPER.
 */
package me.taldenor.catharsis.mixins.bootstrap;

import me.taldenor.catharsis.events.BootstrapItemTintSourceEvent;
import net.minecraft.client.color.item.ItemTintSources;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ItemTintSources.class)
public abstract class ItemTintSourcesMixin {
    @Inject(method = "bootstrap", at = @At("TAIL"))
    private static void catharsis$bootstrap(CallbackInfo ci) {
        // Handlers register through ID_MAPPER::put, so their sources sit beside the game's own.
        new BootstrapItemTintSourceEvent(ItemTintSources.ID_MAPPER::put).post();
    }
}
