// Stand-in for the game's ChestMenu: rows of nine slots over one container.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;

public class ChestMenu extends AbstractContainerMenu {
    public ChestMenu(MenuType<?> type, int containerId, int rows) {
        super(type, containerId);
        SimpleContainer container = new SimpleContainer(rows * 9);
        for (int i = 0; i < rows * 9; i++) {
            addSlot(new Slot(container, i, 0, 0));
        }
    }
}
