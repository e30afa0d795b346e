package me.taldenor.catharsis.mixins;

import me.taldenor.catharsis.hooks.gui.AbstractContainerMenuHook;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(AbstractContainerMenu.class)
public abstract class AbstractContainerMenuMixin implements AbstractContainerMenuHook {
    @Shadow
    @Final
    private MenuType<?> menuType;

    // getType() throws for menus without a type, so the field is read directly.
    @Override
    public MenuType<?> catharsis$getMenuTypeOrNull() {
        return this.menuType;
    }
}
