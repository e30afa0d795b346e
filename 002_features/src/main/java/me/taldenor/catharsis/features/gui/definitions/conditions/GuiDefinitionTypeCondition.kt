package me.taldenor.catharsis.features.gui.definitions.conditions

import com.mojang.serialization.MapCodec
import me.taldenor.catharsis.generated.CatharsisCodecs
import net.minecraft.class_3917
import net.minecraft.class_465

data class GuiDefinitionTypeCondition(val type: class_3917<*>) : GuiDefinitionCondition {
    override val codec: MapCodec<GuiDefinitionTypeCondition> = CatharsisCodecs.getMapCodec()
    /**
     * Compares only the type from method_17577().method_17358(), using ==; nothing else about the
     * screen is checked.
     */
    override fun matches(screen: class_465<*>): Boolean = this.type == screen.method_17577().method_17358()
}
