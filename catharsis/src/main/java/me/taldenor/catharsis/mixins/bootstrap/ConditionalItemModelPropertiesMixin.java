/*
 * After the game registers its conditional item-model properties, posts an event whose handlers
 * add more by putting into the same ID_MAPPER.
 */
package me.taldenor.catharsis.mixins.bootstrap;

import me.taldenor.catharsis.events.BootstrapConditionalPropertiesEvent;
import net.minecraft.client.renderer.item.properties.conditional.ConditionalItemModelProperties;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ConditionalItemModelProperties.class)
public abstract class ConditionalItemModelPropertiesMixin {
    @Inject(method = "bootstrap", at = @At("TAIL"))
    private static void catharsis$bootstrap(CallbackInfo ci) {
        // The event gets ID_MAPPER::put as its register function, so each handler's entries go
        // straight into the game's mapper.
        new BootstrapConditionalPropertiesEvent(ConditionalItemModelProperties.ID_MAPPER::put).post();
    }
}
