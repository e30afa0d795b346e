// Stand-in for the game's InventoryMenu: the player's inventory menu, 46 slots and no menu type.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;

public class InventoryMenu extends AbstractContainerMenu {
    public InventoryMenu() {
        super(null, 0);
        SimpleContainer container = new SimpleContainer(46);
        for (int i = 0; i < 46; i++) {
            addSlot(new Slot(container, i, 0, 0));
        }
    }
}
