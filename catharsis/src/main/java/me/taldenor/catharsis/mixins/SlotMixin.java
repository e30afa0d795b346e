/*
 * Posts a SlotChangedEvent after each Slot.set whose slot belongs to the menu of the container
 * screen now open; sets on other slots, or with no container screen open, post nothing.
 */
package me.taldenor.catharsis.mixins;

import me.taldenor.catharsis.events.SlotChangedEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Slot.class)
public abstract class SlotMixin {
    // Runs for every slot the open container screen shows, its contents on opening included.
    @Inject(method = "set", at = @At("TAIL"))
    private void catharsis$postSlotChanged(ItemStack stack, CallbackInfo ci) {
        // Checking membership in the open screen's menu keeps changes to slots of other containers
        // from firing the event.
        if (Minecraft.getInstance().screen instanceof AbstractContainerScreen<?> screen && screen.getMenu().slots.contains((Object) this)) {
            new SlotChangedEvent((Slot) (Object) this, screen).post();
        }
    }
}
