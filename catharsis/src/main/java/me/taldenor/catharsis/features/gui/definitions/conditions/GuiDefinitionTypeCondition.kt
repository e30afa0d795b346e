/*
 * Passes when the open screen's menu matches a GuiMenuType, which is either a registered vanilla
 * menu type or a custom screen-class check.
 */
package me.taldenor.catharsis.features.gui.definitions.conditions

import com.mojang.serialization.MapCodec
import me.taldenor.catharsis.generated.CatharsisCodecs
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen
import net.minecraft.world.inventory.Slot

data class GuiDefinitionTypeCondition(
    val menu: GuiMenuType,
) : GuiDefinitionCondition {

    override val codec: MapCodec<GuiDefinitionTypeCondition> = CatharsisCodecs.getMapCodec<GuiDefinitionTypeCondition>()

    override fun matches(slots: List<Slot>, screen: AbstractContainerScreen<*>): Boolean {
        // The slot list is not consulted.
        return menu.matches(screen)
    }
}
